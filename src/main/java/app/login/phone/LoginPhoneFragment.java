/*
 * Lets a user log in with a phone number and a verification code. initView wires the send-code and
 * login buttons, the text watchers and the country-code popup. The send button posts
 * "/account/send_phone_verify" and the login button posts "/account/phone_verify_login" through
 * the presenter, each with the phone written as country code, dash and number. onSuccess matches
 * each reply by that path: a zero status on the first starts a 60-second countdown that locks the
 * send button, and a zero status on the second saves the user, posts a sticky event and closes the
 * activity. mCountryCode is shared state, set by the flag popup and read by both requests.
 */
package app.login.phone;

import app.adapter.NationalFlagAdapter;

import app.ui.BaseFragment;

import app.ui.binding.PhoneLoginFragmentBinding;

import app.network.ApiRouter;

import app.network.DataModel;

import app.network.EventCode;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.UserUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.activity.login.LoginActivity;
import com.jalverex.ai.entity.AccountPhoneVerifyLoginEntity;
import com.jalverex.ai.entity.BaseAccountEntity;
import com.jalverex.ai.entity.LoginType;
import com.jalverex.ai.entity.NationalFlagEntity;

import app.widget.EditTextLayoutListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginPhoneFragment extends BaseFragment<PhoneLoginFragmentBinding, DataModel> implements NationalFlagAdapter.NationalFlagListener{

    /**
     * Assigned only when the login button is clicked, from getActivity().
     */
    public LoginActivity mActivity;
    public NationalFlagAdapter mNationalFlagAdapter;
    public PopupWindow mPopupWindow;


    /**
     * True when the phone field holds at least one character; its TextWatcher sets it on every
     * edit and refreshLoginButton reads it.
     */
    public boolean mIsMobileNumberEmpty = false;
    /**
     * True when the code field holds at least one character, kept the same way as the phone flag.
     */
    public boolean mIsVerificationCodeEmpty = false;


    // dialing code used until the user picks another flag
    public String mCountryCode = "86";
    /**
     * Countdown length in seconds; startCountdown emits mTime + 1 values, from 60 down to 0.
     */
    public final long mTime = 60;
    /**
     * Kept so that onDestroyView can stop the countdown before the binding goes away.
     */
    private Disposable mCountdownDisposable;

    @Override
    public PhoneLoginFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneLoginFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Attaches an empty arguments Bundle, so all state comes from user input.
     */
    public static LoginPhoneFragment newInstance() {
        LoginPhoneFragment fragment = new LoginPhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Builds the country list and gives it to an adapter that reports picks to
        // onPopNationalFlag on this fragment, then wraps that adapter in a popup.
        List<NationalFlagEntity> nfd = FakeDataProvider.fakeNationalFlagDate(getContext());
        mNationalFlagAdapter = new NationalFlagAdapter(getContext(), nfd);
        mNationalFlagAdapter.setPopNationalFlagListener(this);
        mPopupWindow = new DialogManager().popupNationalFlag(getContext(), mNationalFlagAdapter);

        binding.tvSendCode.setOnClickListener(view -> {

            String phoneNumber = binding.editMobileNumber.getText().toString();

            // An empty number stops here with a toast, so no loading indicator is shown and no
            // request is sent.
            if(phoneNumber.isEmpty()){
                ToastUtils.showToast(this.getString(R.string.input_mobile_number));
                return;
            }

            showLoading();
            sendVerificationCode(phoneNumber);
        });

        // Starts disabled; refreshLoginButton enables it once both fields hold text.
        binding.tvPhoneLogin.setEnabled(false);
        binding.tvPhoneLogin.setOnClickListener(view ->{

            String phoneNumber = binding.editMobileNumber.getText().toString();

            if(phoneNumber.isEmpty()){
                ToastUtils.showToast(this.getString(R.string.input_mobile_number));
                return ;
            }

            String verificationCode = binding.editVerificationCode.getText().toString();

            if(verificationCode.isEmpty()){
                ToastUtils.showToast(this.getString(R.string.input_verification_code));
                return ;
            }


            // The cast requires the host to be LoginActivity, whose isCheckBox reports whether the
            // agreement was accepted.
            mActivity = (LoginActivity) getActivity();

            // the service agreement has to be accepted before logging in
            if(!mActivity.isCheckBox()){

                DialogManager.getInstance().dialogAgreeService(getActivity());

                // The listener runs the login once the user agrees, and the return below keeps a
                // second request from starting now.
                DialogManager.getInstance().setAgreeServiceListener(() -> {
                    showLoading();

                    loginWithCode(phoneNumber,verificationCode);
                });

                return;
            }

            showLoading();

            loginWithCode(phoneNumber,verificationCode);



        });

        binding.editMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // For example, typing one digit into an empty field makes s.length() equal 1 and
                // sets the flag to true.
                mIsMobileNumberEmpty = s.length() != 0;
                refreshLoginButton();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.editVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Clearing the last character makes the length 0, so the flag turns false and the
                // login button is disabled again.
                mIsVerificationCodeEmpty = s.length() != 0;
                refreshLoginButton();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.editMobileNumber.getViewTreeObserver().addOnGlobalLayoutListener(
                new EditTextLayoutListener(binding.editMobileNumber));

        binding.editVerificationCode.getViewTreeObserver().addOnGlobalLayoutListener(
                new EditTextLayoutListener(binding.editVerificationCode));
    }

    // counts down the seconds left before another code can be requested
    private void startCountdown() {

        // interval emits 0, 1, 2 and so on, one per second and starting at once; take(61) and the
        // map turn these into 60, 59 … 0, so the label reads "60s" at once and "0s" after 60
        // seconds, and then onComplete runs. observeOn delivers each value on the main thread
        // before it touches views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mTime + 1)
                .map(aLong ->  mTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs before the first tick, so the button is locked against another request
                    // for the whole countdown.
                    binding.tvSendCode.setEnabled(false);
                    binding.tvSendCode.setTextColor(Color.GRAY);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Saved so that onDestroyView can dispose the subscription.
                        mCountdownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        binding.tvSendCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onComplete() {

                        // If the fragment is no longer attached when the countdown ends,
                        // getResources and getString would throw, so the reset is skipped.
                        if(getContext() == null){
                            return;
                        }

                        binding.tvSendCode.setEnabled(true);
                        binding.tvSendCode.setTextColor(getResources().getColor(R.color.white));
                        binding.tvSendCode.setText(getString(R.string.send_code));


                    }
                });
    }

    @Override
    public void initData() {



    }

    @Override
    public void onDestroyView() {
        // Disposing stops further ticks, so no callback writes to the binding of a destroyed view.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return LoginPhoneFragment.class.getSimpleName();
    }

    @Override
    public void onPopNationalFlag(NationalFlagEntity entity) {

        // Both later requests read this value as their phone prefix.
        mCountryCode = entity.getNational_flag();

        binding.tvNationalFlag.setText("+" + entity.getNational_flag());
        // The chosen flag icon goes on the left and the gray indicator on the right.
        binding.tvNationalFlag.setCompoundDrawablesWithIntrinsicBounds(entity.getIcon(),0,
                R.mipmap.icon_indicator_bottom_gray,0);

        mPopupWindow.dismiss();
    }

    @Override
    public void onSuccess(String url, Object res) {
        super.onSuccess(url, res);

        // Dispatches on the path string passed to presenter.getData; both cases hide the loading
        // indicator first.
        switch (url) {
            case "/account/send_phone_verify":

                dismissLoading();

                BaseAccountEntity sendPhoneVerifyEntity = (BaseAccountEntity) res;

                // A non-zero status returns without starting the countdown, so the send button
                // stays enabled for another try.
                if (sendPhoneVerifyEntity.getStatus() != 0) {
                    return;
                }

                startCountdown();

                break;
            case "/account/phone_verify_login":

                dismissLoading();

                AccountPhoneVerifyLoginEntity phoneVerifyLoginEntity =
                        (AccountPhoneVerifyLoginEntity) res;

                // A non-zero status returns and leaves the user on this screen with the fields as
                // entered.
                if (phoneVerifyLoginEntity.getStatus() != 0) {
                    return;
                }

                AccountPhoneVerifyLoginEntity.Data data = phoneVerifyLoginEntity.getData();

                UserUtils.saveUserInformation(getContext(), data.getUid(), data.getNick(),
                        data.getEmail(), data.getPhone(), data.getToken(),
                        LoginType.PHONE_VERIFY, data.getAvatar());

                // Posted as sticky, so subscribers that register after this activity finishes
                // still receive it.
                EventBus.getDefault().postSticky(new EventCode(2));

                // Closes the host activity, which ends the login flow.
                getActivity().finish();
                break;
        }


    }


    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }


    private void refreshLoginButton() {
        // Both flags must be true; emptying either field disables the button and switches it to
        // the white-text, false-state style.
        if (mIsMobileNumberEmpty && mIsVerificationCodeEmpty) {

            binding.tvPhoneLogin.setEnabled(true);

            binding.tvPhoneLogin.setTextColor(getResources().getColor(R.color.black));
            binding.tvPhoneLogin.setBackgroundResource(R.drawable.shape_login_button_true);
        } else {
            binding.tvPhoneLogin.setEnabled(false);

            binding.tvPhoneLogin.setTextColor(getResources().getColor(R.color.white));
            binding.tvPhoneLogin.setBackgroundResource(R.drawable.shape_login_button_false);
        }
    }


    public final void loginWithCode(String phoneNumber,String verificationCode) {

        // The device's Android ID goes into the login request as "uuid".
        String uuid = AppUtils.getAndroidId(getContext());
        HashMap<String, String> reqMap = new HashMap<>();
        // With country code 1 and number 5551234, the "phone" value sent is "1-5551234".
        reqMap.put("phone", mCountryCode + "-" + phoneNumber);
        reqMap.put("code", verificationCode);
        reqMap.put("uuid", uuid);
        // Rebinds the presenter to this view with a new ApiRouter before each request; onSuccess
        // then matches the reply on the same path string.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/phone_verify_login", new Object[]{reqMap});
    }

    public final void sendVerificationCode(String phoneNumber) {

        HashMap<String, String> reqMap = new HashMap<>();
        reqMap.put("phone", mCountryCode + "-" + phoneNumber);
        // Same binding step as the login request; a status-0 reply to this path starts the
        // countdown.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/send_phone_verify", new Object[]{reqMap});

    }


}
