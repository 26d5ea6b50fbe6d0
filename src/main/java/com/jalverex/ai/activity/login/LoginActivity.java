/*
 * Builds the login screen: one email-login tab fragment, an agreement line with clickable
 * user-agreement and privacy spans, and a horizontal row of alternative login icons chosen by
 * AppUtils.isDomesticShops. Tapping an icon reaches onSelectLogin; Google and WeChat first require
 * the agreement checkbox, otherwise a dialog is shown whose agree listener resumes the same
 * sign-in. The Google path runs launchGoogleSignIn, then onActivityResult, then loginWithGoogle,
 * which posts to "/account/google_login". onSuccess stores the user, posts a sticky EventCode(2),
 * sets result 10001 and finishes, and onFailed reports the failure to LogAgentUtils.
 */
package com.jalverex.ai.activity.login;

import app.adapter.OtherLoginAdapter;

import app.ui.BaseActivity;
import app.ui.binding.LoginActivityBinding;

import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import app.util.AppUtils;
import app.util.CacheUtils;
import app.util.DialogManager;
import app.util.FusionAuthManager;
import app.util.GoogleSignInHelper;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import app.login.phone.LoginEmailFragment;

import com.jalverex.ai.R;
import com.jalverex.ai.wxapi.WXEntryActivity;
import com.jalverex.ai.entity.AccountGoogleLoginEntity;
import com.jalverex.ai.entity.LoginType;
import com.jalverex.ai.entity.OtherLoginEntity;
import com.jalverex.ai.entity.TabEntity;

import app.callback.OnSuccessCallback;
import app.callback.OnSuccessCallback;
import app.span.PrivacyPolicySpan;
import app.span.UserAgreementSpan;

import org.greenrobot.eventbus.EventBus;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginActivityBinding, DataModel> implements OtherLoginAdapter.OtherLoginListener {

    // tab 先只有一个邮箱登录和注册页面
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Parallel lists handed to tabLayout.setTabData; the entity at index i labels the fragment at
     * index i, and only one pair is added.
     */
    public ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * Request code matched in onActivityResult to recognise the Google sign-in result.
     */
    public final static int REQUEST_CODE_GOOGLE_SIGN_IN = 9001;

    public List<OtherLoginEntity> otherLoginEntities = new ArrayList<>();
    public OtherLoginAdapter otherLoginAdapter;

    /**
     * Read from the "isEmailReg" extra set by newInstance and passed to LoginEmailFragment and
     * updateTitle.
     */
    public boolean emailRegister = false;

    public boolean emailLogin = false;

    /**
     * Locale read from CacheUtils under "locale", defaulting to "en"; emailLogin is true only when
     * it equals "en".
     */
    public String locale2;

    public GoogleSignInClient googleSignInClient;

    @Override
    public LoginActivityBinding createBinding() {
        return LoginActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean enableStatistics() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before launchGoogleSignIn, which asks this client for the sign-in intent.
        googleSignInClient = GoogleSignInHelper.getInstance().initGoogleSignInClient(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);

        locale2 = (String) CacheUtils.get(this, "locale", "en");
        emailLogin = locale2.equals("en");

        emailRegister = getIntent().getBooleanExtra("isEmailReg", false);

        tabEntities.add(new TabEntity(getString(R.string.login_email)));
        tabFragments.add(LoginEmailFragment.newInstance(emailRegister));
        // setTabData places the fragments into R.id.frame_layout.
        binding.tabLayout.setTabData(tabEntities, this, R.id.frame_layout, tabFragments);

        // 构建 SpannableStringBuilder
        String loginTips = getString(R.string.login_aggregation_privacy_tips);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(loginTips);
        // The spans use fixed character offsets that must match the text of
        // login_aggregation_privacy_tips in each language. For "zh", characters 7 to 12 get the
        // user-agreement span and 14 to 19 the privacy span, each with white text. If the string
        // changes, the links cover the wrong characters, or setSpan throws when an end offset
        // passes the text length.
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            // 第7到12位之间的文本添加可点击的 UserAgreementSpan
            spannableString.setSpan(new UserAgreementSpan(), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.white)), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // 第14到19位之间的文本添加可点击的 PrivacyPolicySpan
            spannableString.setSpan(new PrivacyPolicySpan(), 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.white)), 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            // For all other languages the user-agreement link covers offsets 15 to 28 and the
            // privacy link 34 to 47, again tied to that language's string.
            spannableString.setSpan(new UserAgreementSpan(), 15, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.white)), 15, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // 第34到47位之间的文本添加可点击的 PrivacyPolicySpan
            spannableString.setSpan(new PrivacyPolicySpan(), 34, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.white)), 34, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // LinkMovementMethod is what makes the clickable spans respond to taps; without it the
        // spans would only be coloured.
        binding.tvLoginTips.setMovementMethod(LinkMovementMethod.getInstance()); // 设置可点击的链接
        binding.tvLoginTips.setText(spannableString);

        binding.tvLoginTips.setOnClickListener(this::onLoginTipsClick);
        binding.layoutCheckbox.setOnClickListener(this::onCheckboxLayoutClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerOtherLogin.setLayoutManager(linearLayoutManager);

        // The adapter holds the same list object that refreshOtherLoginList clears and refills, so
        // notifyDataSetChanged is enough to redraw it.
        otherLoginAdapter = new OtherLoginAdapter(this, otherLoginEntities);
        binding.recyclerOtherLogin.setAdapter(otherLoginAdapter);
        otherLoginAdapter.setSelectItemListener(this);
        refreshOtherLoginList();

    }

    @Override
    public String getPageName() {
        return "LoginActivity";
    }

    //--------------------------------------Model---------------------------------------------------
    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    public void updateTitle(boolean hasAccount) {
    }

    private void loginWithGoogle(String email, String idToken) {
        // The device's Android ID is sent as "uuid" alongside the Google email and ID token.
        String uuid = AppUtils.getAndroidId(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("idToken", idToken);
        map.put("uuid", uuid);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/google_login", map);
    }


    //--------------------------------------View----------------------------------------------------

    /**
     * @param activity       :跳转
     * @param isEmailRegiter :邮箱注册模式
     */
    public static void newInstance(Activity activity, boolean isEmailRegiter) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isEmailReg", isEmailRegiter);
        // Started for result with request 10001; after a Google login, onSuccess calls
        // setResult(10001), which the caller receives as the result code.
        activity.startActivityForResult(intent, 10001);
    }

    public boolean isCheckBox() {
        return binding.checkbox.isChecked();
    }

    private void startGoogleSignIn() {
        // launchGoogleSignIn runs on a new thread, which is why its unavailable branch posts the
        // toast back through runOnUiThread.
        new Thread(this::launchGoogleSignIn).start();
    }

    public final void loginWeixin() {
        // The agree-dialog path for WeChat ends here; LoginFinishListener closes this activity
        // when WeChat reports success.
        WXEntryActivity.loginWeixin(new LoginFinishListener(LoginActivity.this));
    }

    public final void refreshOtherLoginList() {
        updateTitle(emailRegister);
        // The list is cleared before refilling so repeated calls do not duplicate icons. When
        // isDomesticShops is true for the application context, phone (2) and WeChat (4) are added
        // in that order. When it is false for this activity, Google (3) is added.
        otherLoginEntities.clear();
        if (AppUtils.isDomesticShops(getApplicationContext())) {
            otherLoginEntities.add(new OtherLoginEntity(2, R.mipmap.icon_login_phone));
        }
        if (!AppUtils.isDomesticShops(LoginActivity.this)) {
            otherLoginEntities.add(new OtherLoginEntity(3, R.mipmap.icon_login_google));
        }
        if (AppUtils.isDomesticShops(getApplicationContext())) {
            otherLoginEntities.add(new OtherLoginEntity(4, R.mipmap.icon_login_wx));
        }

        otherLoginAdapter.notifyDataSetChanged();
    }

    public final void showGoogleSignInUnavailable() {
        ToastUtils.showToast(getString(R.string.not_sign_in_google));
    }

    public final void launchGoogleSignIn() {
        // If NetworkUtils reports Google services unavailable, no intent is started and only a
        // toast is shown.
        if (NetworkUtils.isGoogleServicesAvailable()) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN);
        } else {
            runOnUiThread(this::showGoogleSignInUnavailable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            // getResult(ApiException.class) throws ApiException when sign-in failed or was
            // cancelled, so only a successful account reaches showLoading and the server call.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Logger.log("handleSignInResult: email- " + account.getEmail());
                Logger.log("handleSignInResult: id- " + account.getId());
                Logger.log("handleSignInResult: photoUrl- " + account.getPhotoUrl());
                Logger.log("handleSignInResult: GrantedScopes- " + account.getGrantedScopes());
                showLoading();
                loginWithGoogle(account.getEmail(), account.getIdToken());
            } catch (ApiException e) {
                Logger.log("signInResult:failed code=" + e.getStatusCode());
                // Status code 12500 is the only failure that shows a toast, asking to install or
                // update Google Play services; other codes are only logged.
                if (e.getStatusCode() == 12500) {
                    ToastUtils.showToast(getString(R.string.install_or_update_google_play_services));
                }
            }
        }
    }

    @Override
    public void onSuccess(String url, Object object) {
        super.onSuccess(url, object);
        switch (url) {
            case "/account/google_login": {
                dismissLoading();
                AccountGoogleLoginEntity accountGoogleLoginEntity = (AccountGoogleLoginEntity) object;
                HashMap<String, Object> event = new HashMap<>();
                // The login_result event is sent before the status check, so both successful and
                // rejected server replies are counted, with result true only for status 0.
                event.put("result", accountGoogleLoginEntity.getStatus() == 0);
                event.put("method", "Google");
                LogAgentUtils.INSTANCE.sendLogAgent("login_result", "event", event);
                // A non-zero status returns with loading dismissed and the screen left open.
                // Status 0 with null data also leaves the screen open.
                if (accountGoogleLoginEntity.getStatus() != 0) {
                    return;
                }
                // 存储登录态，并关闭登录框
                if (accountGoogleLoginEntity.getData() != null) {
                    AccountGoogleLoginEntity.Data data = accountGoogleLoginEntity.getData();
                    UserUtils.saveUserInformation(this, data.getUid(), data.getNick(),
                            data.getEmail(), data.getPhone(), data.getToken(), LoginType.GOOGLE_EMAIL,
                            data.getAvatar());
                    // The sticky EventCode(2) stays available to subscribers that register later,
                    // and setResult(10001) informs the caller started by newInstance.
                    EventBus.getDefault().postSticky(new EventCode(2));
                    setResult(10001);
                    finish();
                }
            }
            break;
        }
    }

    @Override
    public void onFailed(String url, Throwable throwable) {
        super.onFailed(url, throwable);
        switch (url) {
            case "/account/google_login": {
                HashMap<String, Object> event = new HashMap<>();
                event.put("result", false);
                event.put("method", "Google");
                // Network failures send a failure event carrying the throwable's message, separate
                // from rejected replies counted in onSuccess.
                LogAgentUtils.INSTANCE.sendFailLogAgent("login_result", "event", event, throwable.getMessage());
            }
        }
    }

    @Override
    public void onSelectLogin(OtherLoginEntity otherLoginEntity) {
        // 登录方式：1 邮箱，2 手机号，3 Google，4 微信
        switch (otherLoginEntity.getId()) {
            // Id 1 switches to email login and rebuilds the icon row.
            case 1:
                emailLogin = true;
                refreshOtherLoginList();
                break;
            case 2:
                // Phone login is handed to FusionAuthManager, whose success callback closes this
                // screen.
                FusionAuthManager.INSTANCE.startFusion(this,
                        new OnSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                finish();
                            }
                        });
                break;
            case 3:
                // Without the agreement checkbox, the dialog is shown and the same start method is
                // set as its agree listener, so sign-in continues only after the user agrees.
                // Returning here avoids starting sign-in at once.
                if (!isCheckBox()) {
                    DialogManager.getInstance().dialogAgreeService(this);
                    DialogManager.getInstance().setAgreeServiceListener(this::startGoogleSignIn);
                    return;
                }
                startGoogleSignIn();
                break;
            case 4:
                if (!isCheckBox()) {
                    DialogManager.getInstance().dialogAgreeService(this);
                    DialogManager.getInstance().setAgreeServiceListener(this::loginWeixin);
                    return;
                }
                // When already agreed, an inline callback finishes the activity on success, the
                // same effect as LoginFinishListener on the dialog path.
                WXEntryActivity.loginWeixin(
                        new OnSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                finish();
                            }
                        });
                break;

        }

    }

    //--------------------------------------Controller-----------------------------------------------
    private void onBackClick(View view) {
        finish();
    }

    private void onLoginTipsClick(View view) {
        // Tapping the agreement text or the checkbox row toggles the checkbox, giving a larger
        // touch area.
        binding.checkbox.setChecked(!binding.checkbox.isChecked());
    }

    private void onCheckboxLayoutClick(View view) {
        binding.checkbox.setChecked(!binding.checkbox.isChecked());
    }

}
