/*
 * Offers email sign-in, sign-up and Google sign-in; email and sign-up open LoginActivity with a
 * flag. Google sign-in checks Play services on a worker thread and launches the account picker
 * with RC_SIGN_IN. On return it sends the account email and ID token to /account/google_login. A
 * status-0 reply with data saves the user, posts a sticky EventCode(2) and closes this screen. The
 * sign-in client is built in initData, so it must exist before the Google button is used.
 */
package com.jalverex.ai.activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import app.ui.binding.SplashEnBinding;

import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.GoogleSignInHelper;
import app.util.Logger;
import app.util.NetworkUtils;

import app.ui.BaseActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.login.LoginActivity;
import com.jalverex.ai.entity.AccountGoogleLoginEntity;
import com.jalverex.ai.entity.LoginType;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class SplashEnActivity extends BaseActivity<SplashEnBinding, DataModel> {

    /**
     * Request code that ties startGoogleSignIn to the RC_SIGN_IN branch of onActivityResult.
     */
    public static final int RC_SIGN_IN = 9001; // 请求码
    public GoogleSignInClient googleSignInClient;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SplashEnActivity.class);
        context.startActivity(intent);
    }

    @Override
    public SplashEnBinding createBinding() {
        return SplashEnBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getPageName() {
        return "SplashEnActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        // Built here and read by startGoogleSignIn; it is null until initData has run.
        googleSignInClient = GoogleSignInHelper.getInstance().initGoogleSignInClient(this);
    }

    @Override
    public void initView() {
        super.initView();
        // 设置 "Don't have an account? Sign Up" 的点击事件和样式
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理注册按钮点击事件
                LoginActivity.newInstance(SplashEnActivity.this, true);
            }
        };
        SpannableStringBuilder spannableString = new SpannableStringBuilder("Don't have an account? Sign Up");
        // Indexes 23 to 30 cover "Sign Up": "Don't have an account? " is 23 characters and the
        // whole text is 30, so only those two words are clickable and white.
        spannableString.setSpan(clickableSpan, 23, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.white)), 23, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.tvSignUp.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSignUp.setText(spannableString);

        // 按钮点击事件
        binding.tvLoginEmail.setOnClickListener(this::onEmailLoginClick);
        binding.tvLoginGoogle.setOnClickListener(this::onGoogleLoginClick);
    }

    private void onEmailLoginClick(View view) {
        LoginActivity.newInstance(this, false);
    }

    private void onGoogleLoginClick(View view) {
        // 执行登录操作
        showLoading();
        // The availability check runs off the main thread; its error toast and the loading
        // dismissal are posted back with runOnUiThread.
        new Thread(this::checkGooglePlayAndSignIn).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // 获取从 Google 登录返回的数据
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // 登录成功
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // 获取用户信息
                Logger.log("handleSignInResult: email- " + account.getEmail() + "");
                Logger.log("handleSignInResult: id- " + account.getId() + "");
                Logger.log("handleSignInResult: photoUrl- " + account.getPhotoUrl() + "");
                Logger.log("handleSignInResult: GrantedScopes- " + account.getGrantedScopes() + "");
                // 登录获取Token
                showLoading();
                // The loading indicator stays up until the server answer arrives in onSuccess.
                loginWithGoogle(account.getEmail(), account.getIdToken());
            } catch (ApiException e) {
                // 处理登录错误
                Logger.log("signInResult:failed code=" + e.getStatusCode());
                // Only status 12500 gets a message for the user; other failures are only logged.
                if (e.getStatusCode() == 12500) {
                    ToastUtils.showToast(getString(R.string.install_or_update_google_play_services));
                }
            }

        } else if (requestCode == 10001) {
            // A result for request 10001 closes this screen only when its result code is also
            // 10001.
            if (resultCode == 10001) {
                finish();
            }
        }
    }

    @Override
    public void onSuccess(String method, Object json) {
        super.onSuccess(method, json);

        switch (method) {
            case "/account/google_login":
                dismissLoading();
                AccountGoogleLoginEntity data = (AccountGoogleLoginEntity) json;
                // A non-zero status or missing data returns with loading dismissed and the screen
                // still open.
                if (data.getStatus() != 0) {
                    return;
                }
                // 登录成功
                if (data.getData() == null) {
                    return;
                }
                // 保存用户信息
                AccountGoogleLoginEntity.Data userData = data.getData();
                UserUtils.saveUserInformation(this, userData.getUid(), userData.getNick(), userData.getEmail(),
                        userData.getPhone(), userData.getToken(), LoginType.GOOGLE_EMAIL, userData.getAvatar());
                // 发送广播
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventCode(2));
                finish();
                break;
        }
    }

    public final void startGoogleSignIn() {
        // 开始 Google 登录
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void checkGooglePlayAndSignIn() {
        if (NetworkUtils.isGoogleServicesAvailable()) {
            startGoogleSignIn();
        } else {
            // 显示错误信息
            runOnUiThread(this::showGoogleSignInError);
        }
        // Loading is dismissed whether or not the sign-in intent was launched.
        runOnUiThread(() -> dismissLoading());
    }

    public final void showGoogleSignInError() {
        ToastUtils.showToast(getString(R.string.not_sign_in_google));
    }

    /**
     * Google账号登录
     *
     * @param email   邮箱
     * @param idToken 登录Token
     */
    public final void loginWithGoogle(String email, String idToken) {
        // The device's Android ID is sent as uuid along with the Google credentials.
        String uuid = AppUtils.getAndroidId(this);
        // 构建请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("idToken", idToken);
        params.put("uuid", uuid);
        // Google登录
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/google_login", params);
    }
}
