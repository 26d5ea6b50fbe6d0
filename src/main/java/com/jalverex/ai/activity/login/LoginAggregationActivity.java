/*
 * Login chooser screen offering a quick login (Weixin when AppUtils.isDomesticShops is true,
 * Google otherwise), phone login through FusionAuthManager in the domestic case only, and email
 * login through LoginActivity. The quick path requires the agreement checkbox; when it is
 * unticked, a dialog is shown and its agree action ticks the box and resumes the same path. Google
 * sign-in returns in onActivityResult, and the account's email and ID token are posted to
 * /account/google_login. onSuccess and onFailed pick the reply by that path, log a login_result
 * event, and on status 0 with data save the user, post a sticky EventCode(2) and close.
 */
package com.jalverex.ai.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.AccountGoogleLoginEntity;
import com.jalverex.ai.entity.LoginType;
import com.jalverex.ai.entity.OtherLoginEntity;
import com.jalverex.ai.wxapi.WXEntryActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import app.adapter.OtherLoginAdapter;
import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;
import app.ui.BaseActivity;
import app.ui.binding.LoginAggregationBinding;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.FusionAuthManager;
import app.util.GoogleSignInHelper;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import app.span.PrivacyPolicySpan;
import app.span.UserAgreementSpan;

import app.callback.OnSuccessCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginAggregationActivity extends BaseActivity<LoginAggregationBinding, DataModel>
        implements OtherLoginAdapter.OtherLoginListener {

    /**
     * Request code that marks the Google sign-in result in onActivityResult, kept different from
     * 10001, which that method handles separately.
     */
    public static final int GOOGLE_SIGN_IN_REQUEST = 9001;
    /**
     * Created in initData; signInWithGoogle dereferences it, so a Google sign-in before initData
     * has run would throw a NullPointerException.
     */
    public GoogleSignInClient googleSignInClient;
    public List<OtherLoginEntity> otherLoginList = new ArrayList<>();
    public OtherLoginAdapter fusionHelper;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Agree action for the Weixin path: ticks the checkbox so a later quick-login click skips the
     * dialog, then starts Weixin login with a listener that finishes this screen.
     */
    private void agreeAndLoginWeixin() {
        binding.checkbox.setChecked(true);
        WXEntryActivity.loginWeixin(new WeixinLoginListener(this));
    }

    /**
     * Agree action for the Google path: ticks the checkbox, then starts Google sign-in the same
     * way a ticked-box click would.
     */
    private void agreeAndLoginGoogle() {
        binding.checkbox.setChecked(true);
        startGoogleSignIn();
    }

    /**
     * Both branches share one rule: with the checkbox unticked, show the agree dialog, register
     * the matching agree action and return without logging in; with it ticked, start that login
     * directly.
     */
    private void onQuickLoginClick(View view) {
        if (AppUtils.isDomesticShops(this)) { // 海内外
            if (!isCheckBox()) {
                DialogManager.getInstance().dialogAgreeService(this);
                DialogManager.getInstance().setAgreeServiceListener(this::agreeAndLoginWeixin);
                return;
            }
            WXEntryActivity.loginWeixin(new DomesticWeixinLoginListener(this));
        } else {
            if (!isCheckBox()) {
                DialogManager.getInstance().dialogAgreeService(this);
                DialogManager.getInstance().setAgreeServiceListener(this::agreeAndLoginGoogle);
                return;
            }
            startGoogleSignIn();
        }
    }

    private void onPhoneLoginClick(View view) {
        // The listener finishes this screen when the fusion flow reports success.
        FusionAuthManager.INSTANCE.startFusion(this, new FusionFinishListener(this));
    }

    private void onEmailLoginClick(View view) {
        LoginActivity.newInstance(this, false);
    }

    /**
     * Sends the Google email, ID token and the device's Android ID as uuid through a freshly bound
     * ApiRouter; the reply comes back in onSuccess or onFailed under the same path string, so the
     * switch cases there must match it exactly.
     */
    private void requestGoogleLogin(String email, String idToken) {
        String uuid = AppUtils.getAndroidId(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("idToken", idToken);
        map.put("uuid", uuid);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/google_login", map);
    }

    private void startGoogleSignIn() {
        // Runs signInWithGoogle on a new worker thread, which is why that method posts its toast
        // through runOnUiThread.
        new Thread(this::signInWithGoogle).start();
    }

    private void initExtras() {

    }

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, LoginAggregationActivity.class);
        // Launches with request code 10001 so the caller's onActivityResult can tell this screen's
        // result apart.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public LoginAggregationBinding createBinding() {
        return LoginAggregationBinding.inflate(LayoutInflater.from(this));
    }

    public final void showGoogleUnavailableTip() {
        ToastUtils.showToast(getString(AppResources.string.not_sign_in_google));
    }

    /**
     * If Google services are reported available, opens the client's sign-in intent under
     * GOOGLE_SIGN_IN_REQUEST; otherwise shows the unavailable tip on the UI thread, since this
     * runs on a worker thread.
     */
    public final void signInWithGoogle() {
        if (NetworkUtils.isGoogleServicesAvailable()) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST);
        } else {
            runOnUiThread(this::showGoogleUnavailableTip);
        }
    }

    public boolean isCheckBox() {
        return binding.checkbox.isChecked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException for a failed or cancelled sign-in; the catch below
                // logs the status code and shows a toast only for 12500.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Logger.log("handleSignInResult: email- " + account.getEmail());
                Logger.log("handleSignInResult: id- " + account.getId());
                Logger.log("handleSignInResult: photoUrl- " + account.getPhotoUrl());
                Logger.log("handleSignInResult: GrantedScopes- " + account.getGrantedScopes());
                // 用户已经登录，可以处理获取的用户信息
                showLoading();
                // The loading indicator shown above is dismissed in onSuccess for this path.
                requestGoogleLogin(account.getEmail(), account.getIdToken());

            } catch (ApiException e) {
                // 用户未登录，可以处理登录失败或用户取消登录的情况
                Logger.log("signInResult:failed code=" + e.getStatusCode());
                if (e.getStatusCode() == 12500) { // 12500 可能需要更新Google Play服务
                    ToastUtils.showToast(getString(AppResources.string.install_or_update_google_play_services));
                }
            }
        } else if (requestCode == 10001) {
            // A child started with request code 10001 that returns result code 10001 closes this
            // screen too; any other result code leaves it open.
            if (resultCode == 10001) {
                finish();
            }
        }
    }

    @Override
    public void onFailed(String path, Throwable throwable) {
        super.onFailed(path, throwable);
        switch (path) {
            // Only the Google login path is handled; the event records a failed Google login.
            case "/account/google_login":
                HashMap<String, Object> sendMap = new HashMap<>();
                sendMap.put("result", false);
                sendMap.put("method", "Google");
                LogAgentUtils.INSTANCE.sendLogAgent("login_result", "event", sendMap);
                break;
        }
    }

    @Override
    public void onSelectLogin(OtherLoginEntity otherLoginEntity) {
        // Id 1 opens email login and id 2 starts fusion login that finishes this screen on
        // success; any other id does nothing.
        switch (otherLoginEntity.getId()) {
            case 1:
                LoginActivity.newInstance(LoginAggregationActivity.this, false);
                break;
            case 2:
                FusionAuthManager.INSTANCE.startFusion(this, new OnSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onSuccess(String path, Object result) {
        super.onSuccess(path, result);
        switch (path) {
            case "/account/google_login":
                dismissLoading();
                AccountGoogleLoginEntity entity = (AccountGoogleLoginEntity) result;
                HashMap<String, Object> resultMap = new HashMap<>();
                // Status 0 counts as success; for example status 3 logs result false and the next
                // line returns without saving anything.
                resultMap.put("result", entity.getStatus() == 0);
                resultMap.put("method", "Google");
                LogAgentUtils.INSTANCE.sendLogAgent("login_result", "event", resultMap);
                // Loading was already dismissed, so on a non-zero status the user stays here with
                // no message from this method.
                if (entity.getStatus() != 0) return;
                // With status 0 but no data, nothing is saved and the screen stays open.
                if (entity.getData() != null) {
                    AccountGoogleLoginEntity.Data data = entity.getData();
                    UserUtils.saveUserInformation(this, data.getUid(), data.getNick(), data.getEmail(), data.getPhone(), data.getToken(),
                            LoginType.GOOGLE_EMAIL, data.getAvatar());
                    // Posted sticky so a subscriber that registers after this call still receives
                    // EventCode(2).
                    EventBus.getDefault().postSticky(new EventCode(2));
                    finish();
                }
                break;
        }
    }


    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        // Label and icon use the same isDomesticShops check as onQuickLoginClick, so the button
        // shown matches the login it starts.
        binding.tvQuickLogin.setText(AppUtils.isDomesticShops(this) ? AppResources.string.login_wx : AppResources.string.login_google);
        int res = AppUtils.isDomesticShops(this) ? AppResources.mipmap.icon_login_aggregation_wx : AppResources.mipmap.icon_login_aggregation_google;
        // The icon goes in the left drawable slot; the zeros leave the other three sides empty.
        binding.tvQuickLogin.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        binding.tvQuickLogin.setOnClickListener(this::onQuickLoginClick);

        binding.tvPhoneLogin.setVisibility(AppUtils.isDomesticShops(this) ? View.VISIBLE : View.GONE);
        binding.tvPhoneLogin.setOnClickListener(this::onPhoneLoginClick);

        binding.tvEmailLogin.setOnClickListener(this::onEmailLoginClick);

        // Character ranges of the agreement and privacy links inside the localized tip text
        SpannableStringBuilder agreement = new SpannableStringBuilder(getString(AppResources.string.login_aggregation_privacy_tips));
        // Chinese text uses ranges 7–13 and 14–20, other languages 15–29 and 34–48. setSpan's end
        // is exclusive, so 7–13 covers the six characters at indices 7 to 12. Each link gets a
        // click span and a white colour span over the same range. A translation shorter than an
        // end index makes setSpan throw IndexOutOfBoundsException, so these numbers must change
        // with the string.
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            agreement.setSpan(new UserAgreementSpan(), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            agreement.setSpan(new ForegroundColorSpan(getColor(AppResources.color.white)), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            agreement.setSpan(new PrivacyPolicySpan(), 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            agreement.setSpan(new ForegroundColorSpan(getColor(AppResources.color.white)), 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            agreement.setSpan(new UserAgreementSpan(), 15, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            agreement.setSpan(new ForegroundColorSpan(getColor(AppResources.color.white)), 15, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            agreement.setSpan(new PrivacyPolicySpan(), 34, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            agreement.setSpan(new ForegroundColorSpan(getColor(AppResources.color.white)), 34, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // LinkMovementMethod lets taps reach clickable spans in the text.
        binding.tvLoginTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLoginTips.setText(agreement);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        googleSignInClient = GoogleSignInHelper.getInstance().initGoogleSignInClient(this);
        initExtras();
    }

    @Override
    public String getPageName() {
        return "LoginAggregationActivity";
    }
}
