/*
 * Runs one form for both email sign-in and email registration, switched by isVerifyEmail: login
 * mode needs an email and a password, and verify mode also needs a verification code and posts to
 * the registration path. initView builds the tappable tip links and the input watchers; the
 * watchers set fill flags, which updateLoginButton combines with the mode to enable the button.
 * Each click checks its input, builds a parameter map carrying deviceId, binds the presenter and
 * requests a path. onSuccess routes results by that same path: a login saves the user and finishes
 * the activity, a sent code starts a 60-second countdown, and a completed registration returns the
 * form to login mode.
 */
package app.login.phone;

import app.ui.BaseFragment;

import app.ui.binding.EmailLoginFragmentBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.LogAgentUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.login.ForgotPasswordActivity;
import com.jalverex.ai.activity.login.LoginActivity;
import com.jalverex.ai.entity.AccountEmailLoginEntity;
import com.jalverex.ai.entity.BaseAccountEntity;
import com.jalverex.ai.entity.LoginType;

import app.widget.EditTextLayoutListener;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import app.network.EventCode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The fragment works in the LoginActivity that hosts it and reads its agreement checkbox before
 * any login or registration request.
 */
public class LoginEmailFragment extends BaseFragment<EmailLoginFragmentBinding, DataModel> {

    /**
     * Set in initView by casting the host, so the host must be a LoginActivity; onLoginClick reads
     * isCheckBox from it.
     */
    public LoginActivity activity;
    /**
     * True in registration mode. It chooses the request path, decides whether a code is required
     * and changes the button-enable rule; only showVerifyMode and goBack change it.
     */
    public boolean isVerifyEmail = false;
    /**
     * Sent as "uuid" with every request; initData replaces it with the Android ID.
     */
    public String deviceId = "";
    /**
     * The countdown takes countdownSeconds + 1 ticks, so the label shows 60s down to 0s.
     */
    public final long countdownSeconds = 60;
    /**
     * These three flags are true while the matching field is non-empty; the text watchers set them
     * and updateLoginButton reads them.
     */
    public boolean emailFilled = false;
    public boolean codeFilled = false;
    public boolean passwordFilled = false;
    /**
     * The password's state before a toggle; onTogglePasswordClick reads it and then flips it.
     */
    public boolean passwordVisible = false;
    /**
     * Kept so onDestroyView can stop a countdown that is still running.
     */
    private Disposable countdownDisposable;

    @Override
    public DataModel setModel() {
        return null;
    }

    @Override
    public void initView() {
        activity = (LoginActivity) getActivity();
        // getArguments() returns null when no arguments were set, so the fragment must be created
        // through newInstance or this line throws.
        boolean isEmailReg = getArguments().getBoolean("isEmailReg");
        if (isEmailReg) {
            showVerifyMode();
        }

        // Switches to registration mode and sets the registration title; goBack restores the login
        // title.
        ClickableSpan registerSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                showVerifyMode();
                binding.tvEmailTitle.setText(R.string.register_email_title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.white));
            }
        };
        // Returns to login mode.
        ClickableSpan backSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                goBack();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.white));
            }
        };

        SpannableStringBuilder registerTips = new SpannableStringBuilder(getString(R.string.register_email_tips));
        SpannableStringBuilder loginTips = new SpannableStringBuilder(getString(R.string.login_email_tips));
        // The span ranges are fixed character offsets into the localized strings, so they must
        // match where the link words sit in each translation; for example, in non-Chinese text the
        // register link covers characters 12 to 19 and the login link 25 to 30. setSpan throws if
        // a string is shorter than the end offset.
        if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {
            registerTips.setSpan(registerSpan, 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            registerTips.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            loginTips.setSpan(backSpan, 6, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            loginTips.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 6, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            registerTips.setSpan(registerSpan, 12, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            registerTips.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 12, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            loginTips.setSpan(backSpan, 25, 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            loginTips.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 25, 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Without LinkMovementMethod, taps on a ClickableSpan do nothing; the transparent
        // highlight removes the tap flash.
        binding.tvRegisterTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRegisterTips.setText(registerTips);
        binding.tvRegisterTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.tvLoginTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLoginTips.setText(loginTips);
        binding.tvLoginTips.setHighlightColor(getResources().getColor(android.R.color.transparent));

        binding.tvSendCode.setOnClickListener(v -> onSendCodeClick(v));

        // Starts disabled; the watchers below enable it once the required fields are filled.
        binding.tvEmailLogin.setEnabled(false); // 禁用状态
        binding.tvEmailLogin.setOnClickListener(v -> onLoginClick(v));

        binding.editEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is tracked here; length and format are checked at click time. The
                // clear button shows only when there is text, and INVISIBLE keeps its layout
                // space.
                emailFilled = s.length() != 0;
                updateLoginButton();

                binding.layoutEmailClose.setVisibility(emailFilled ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated in both modes, but updateLoginButton uses this flag only in verify mode.
                codeFilled = s.length() != 0;
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editEmailPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordFilled = s.length() != 0;
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.layoutEmailClose.setOnClickListener(v -> onClearEmailClick(v));
        binding.layoutLookPassword.setOnClickListener(v -> onTogglePasswordClick(v));
        binding.tvForgotPassword.setOnClickListener(v -> onForgotPasswordClick(v));

        binding.editEmailAddress.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editEmailAddress));
        binding.editVerificationCode.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editVerificationCode));
        binding.editEmailPassword.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editEmailPassword));
    }

    private void onSendCodeClick(View view) {
        // Only emptiness is checked before the code request; the email's format is not checked.
        String email = binding.editEmailAddress.getText().toString();
        if (email.isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_email_address));
            return;
        }
        showLoading();
        sendVerifyEmail(email);
    }

    private void onLoginClick(View view) {
        String email = binding.editEmailAddress.getText().toString();
        if (email.isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_email_address));
            return;
        }
        String code = binding.editVerificationCode.getText().toString();
        // A code is required only in registration mode; in login mode an empty code field is
        // ignored.
        if (code.isEmpty() && isVerifyEmail) {
            ToastUtils.showToast(getString(R.string.input_verification_code));
            return;
        }
        String password = binding.editEmailPassword.getText().toString();
        if (password.isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_email_password));
            return;
        }
        // Passwords must have at least 6 characters, so "abc12" is rejected and "abc123" passes.
        if (password.length() < 6) {
            ToastUtils.showToast(getString(R.string.password_short_tips));
            return;
        }

        // If the agreement box is unchecked, the request waits until the user agrees in the
        // dialog. Both branches send the email, password and code read at click time, so edits
        // made while the dialog is open are not sent.
        if (!activity.isCheckBox()) {
            DialogManager.getInstance().dialogAgreeService(getActivity());
            DialogManager.getInstance().setAgreeServiceListener(new DialogManager.AgreeServiceListener() {
                @Override
                public void onAgreeService() {
                    showLoading();
                    if (isVerifyEmail) {
                        registerWithEmail(email, password, code);
                    } else {
                        loginWithEmail(email, password);
                    }
                }
            });
        } else {
            showLoading();
            if (isVerifyEmail) {
                registerWithEmail(email, password, code);
            } else {
                loginWithEmail(email, password);
            }
        }
    }

    private void onClearEmailClick(View view) {
        // Clearing fires the email watcher, which resets emailFilled, hides this button and
        // updates the login button.
        binding.editEmailAddress.setText("");
    }

    private void onTogglePasswordClick(View view) {
        // The icon and input type are chosen from the state before the flip: when passwordVisible
        // is false, the visible-password type and the "true" icon are applied, and then the flag
        // becomes true.
        binding.imgLookPassword.setImageResource(passwordVisible ? R.mipmap.icon_look_false : R.mipmap.icon_look_true);
        binding.editEmailPassword.setInputType(passwordVisible ? (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT));
        // Setting a password input type can change the typeface, so resetting it keeps the font
        // the same in both states.
        binding.editEmailPassword.setTypeface(Typeface.DEFAULT);
        passwordVisible = !passwordVisible;
        // Moves the cursor back to the end after the input type change.
        binding.editEmailPassword.setSelection(binding.editEmailPassword.getText().length());
    }

    private void onForgotPasswordClick(View view) {
        ForgotPasswordActivity.newInstance(getActivity());
    }

    private void sendVerifyEmail(String email) {
        Map param = new HashMap<>();
        param.put("email", email);
        param.put("uuid", deviceId);

        // The presenter is bound to this fragment before each request, and the result comes back
        // through onSuccess or onFailed keyed by the path string.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/send_email_verify", param);
    }

    private void updateLoginButton() {
        // In login mode, email plus password enable the button even if the code field is empty; in
        // verify mode all three must be filled.
        boolean isEnabled = false;
        if (isVerifyEmail) {
            isEnabled = emailFilled && passwordFilled && codeFilled; // 所有条件都必须满足
        } else {
            isEnabled = emailFilled && passwordFilled; // 只有两个内容都填写才启用按钮
        }

        // The colours and background change together with the enabled state, so a disabled button
        // also looks disabled.
        if (isEnabled) {
            binding.tvEmailLogin.setEnabled(true);
            binding.tvEmailLogin.setTextColor(getResources().getColor(R.color.white));
            binding.tvEmailLogin.setBackgroundResource(R.drawable.shape_875bf8_12);
        } else {
            binding.tvEmailLogin.setEnabled(false);
            binding.tvEmailLogin.setTextColor(getResources().getColor(R.color.color_555360));
            binding.tvEmailLogin.setBackgroundResource(R.drawable.shape_34323a_12);
        }
    }

    /**
     * Login sends no code; the reply is handled under the "/account/email_login" case of
     * onSuccess.
     */
    public final void loginWithEmail(String email, String password) {
        Map param = new HashMap<>();
        param.put("email", email);
        param.put("password", password);
        param.put("uuid", deviceId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/email_login", param);
    }

    /**
     * Registration sends the code with the credentials; on status 0, onSuccess calls goBack.
     */
    public final void registerWithEmail(String email, String password, String code) {
        Map param = new HashMap<>();
        param.put("email", email);
        param.put("code", code);
        param.put("password", password);
        param.put("uuid", deviceId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/email_reg", param);
    }

    /**
     * The title is set by the register link's click handler, not here. The verify-code row becomes
     * visible and the forgot-password link becomes INVISIBLE, so its space stays in the layout.
     */
    public final void showVerifyMode() {
        isVerifyEmail = true;
        binding.tvEmailLogin.setText(R.string.verify_email);
        binding.tvRegisterTips.setVisibility(View.GONE);
        binding.tvForgotPassword.setVisibility(View.INVISIBLE);
        binding.tvLoginTips.setVisibility(View.VISIBLE);
        binding.layoutVerifyCode.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes the button because in login mode the code no longer counts; the code field's text
     * is left as it is.
     */
    public void goBack() {
        isVerifyEmail = false;
        binding.tvEmailLogin.setText(R.string.login);
        binding.tvRegisterTips.setVisibility(View.VISIBLE);
        binding.tvForgotPassword.setVisibility(View.VISIBLE);
        binding.tvLoginTips.setVisibility(View.GONE);
        binding.layoutVerifyCode.setVisibility(View.GONE);
        binding.tvEmailTitle.setText(R.string.login_email_title);
        updateLoginButton();
    }

    /**
     * Stores the flag that initView reads to open directly in registration mode.
     */
    public static LoginEmailFragment newInstance(boolean isEmailReg) {
        LoginEmailFragment loginEmailFragment = new LoginEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEmailReg", isEmailReg);
        loginEmailFragment.setArguments(bundle);
        return loginEmailFragment;
    }

    @Override
    public EmailLoginFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return EmailLoginFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // Provides the "uuid" value for all three requests.
        deviceId = AppUtils.getAndroidId(getContext());
    }

    /**
     * Results are routed by the request path, so these cases must match the paths passed to
     * presenter.getData. Loading is dismissed before the status check, so a non-zero status also
     * clears the spinner. Only status 0 is treated as success.
     */
    @Override
    public void onSuccess(String url, Object result) {
        super.onSuccess(url, result);
        switch (url) {
            case "/account/email_login":
                dismissLoading();
                AccountEmailLoginEntity accountEmailLoginEntity = (AccountEmailLoginEntity) result;
                Map report = new HashMap<>();
                // Logged before the status check, so each reply records whether its status was 0.
                report.put("result", accountEmailLoginEntity.getStatus() == 0);
                report.put("method", "Email");
                LogAgentUtils.INSTANCE.sendLogAgent("login_result", "event", report);

                if (accountEmailLoginEntity.getStatus() != 0) {
                    return;
                }

                AccountEmailLoginEntity.Data user = accountEmailLoginEntity.getData();
                // Saves the returned account details with LoginType.EMAIL before the sticky event
                // is posted and the activity is finished.
                UserUtils.saveUserInformation(getContext(), user.getUid(), user.getNick(), user.getEmail(), user.getPhone(), user.getToken(), LoginType.EMAIL, user.getAvatar());
                EventBus.getDefault().postSticky(new EventCode(2));
                getActivity().setResult(10001);
                getActivity().finish();
                break;
            case "/account/send_email_verify":
                dismissLoading();
                BaseAccountEntity sendEmailVerifyEntity = (BaseAccountEntity) result;
                if (sendEmailVerifyEntity.getStatus() != 0) {
                    return;
                }
                // The countdown starts only after the server accepts the send, so a rejected send
                // leaves the button enabled.
                startCountdown();
                break;
            case "/account/email_reg":
                dismissLoading();
                BaseAccountEntity accountEmailRegEntity = (BaseAccountEntity) result;
                if (accountEmailRegEntity.getStatus() != 0) {
                    return;
                }
                // After a successful registration, the form returns to login mode with the email
                // and password still filled in.
                goBack();
                break;
        }
    }

    @Override
    public void onFailed(String url, Throwable e) {
        super.onFailed(url, e);
        // Only a login failure is logged here; the other paths leave failure handling to the
        // superclass.
        switch (url) {
            case "/account/email_login":
                Map report = new HashMap<>();
                report.put("result", false);
                report.put("method", "Email");
                // The message passed along can be null if the exception has none.
                LogAgentUtils.INSTANCE.sendFailLogAgent("login_result", "event", report, e.getMessage());
                break;
        }
    }

    private void startCountdown() {
        // interval emits 0, 1, 2 and so on, starting at once; take(61) stops after the value 60,
        // and map turns each value into 60 minus it, so the label counts from 60s to 0s over 60
        // seconds and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1) // 设置倒计时的总秒数
                .map(aLong -> countdownSeconds - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs at subscription, so the send button is disabled before the first tick
                    // and cannot start a second countdown while this one runs.
                    binding.tvSendCode.setEnabled(false);
                    binding.tvSendCode.setTextColor(Color.GRAY);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the timer can be disposed when the view is destroyed.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly.
                        binding.tvSendCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onComplete() {
                        // 倒计时结束后启用按钮
                        if (getContext() != null) {
                            // Restores the enabled state, the white colour and the original label
                            // that the countdown replaced.
                            binding.tvSendCode.setEnabled(true);
                            binding.tvSendCode.setTextColor(getResources().getColor(R.color.white));
                            binding.tvSendCode.setText(getString(R.string.send_code));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops later ticks from touching the binding after its view is
        // gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        // A fixed page name that does not depend on the mode.
        return "LoginEmailFragment";
    }
}
