// Stand-in for Aliyun fusion auth's AlicomFusionBusiness, answering as a device on which one-click
// login is not available: a scene goes straight to the SMS-code page, which the app fills with its
// own views (its fallback). With no SMS service here, no code is sent and a submitted code fails.
package com.alicom.fusion.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

public class AlicomFusionBusiness {
    private static final String SMS_NODE = "sms_verify";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthToken token;
    private AlicomFusionAuthCallBack callBack;
    private Dialog page;

    /**
     * Keeps the token. Started from an activity, the token is checked once the app has set its
     * callback (right after this call); from the application context there is nothing to prepare.
     */
    public void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken token) {
        this.token = token;
        if (context instanceof Activity) main.post(() -> checkToken(true));
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
    }

    /** A new token after a failed check; a second failure is not reported again. */
    public void updateToken(AlicomFusionAuthToken token) {
        this.token = token;
        main.post(() -> checkToken(false));
    }

    private void checkToken(boolean reportFailure) {
        if (callBack == null) return;
        if (token != null && !TextUtils.isEmpty(token.getAuthToken())) {
            callBack.onSDKTokenAuthSuccess();
        } else if (reportFailure) {
            callBack.onSDKTokenAuthFailure(token, new AlicomFusionEvent("600001", "no SDK token"));
        }
    }

    public void startSceneWithTemplateId(Activity activity, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
        stopSceneWithTemplateId(templateId);
        AlicomFusionVerifyCodeView view = new AlicomFusionVerifyCodeView(activity, new AlicomFusionVerifyCodeView.Actions() {
            @Override
            public void sendCode(String phone) {
            }

            @Override
            public void submit(String phone, String code) {
                main.post(() -> {
                    if (callBack != null) callBack.onVerifyFailed(new AlicomFusionEvent("600011", "no SMS service: code not verified"), SMS_NODE);
                });
            }
        });
        page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(view.getRootRl());
        page.setOnCancelListener(dialog -> {
            if (callBack != null) callBack.onTemplateFinish(new AlicomFusionEvent("700000", "page closed"));
        });
        page.show();
        if (callBack != null) callBack.onAuthEvent(new AlicomFusionEvent("600008", "one-click login not available"));
        uiCallBack.onSMSCodeVerifyUICustomView(templateId, SMS_NODE, false, view);
    }

    public void continueSceneWithTemplateId(String templateId, boolean isSuccess) {
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (page != null && page.isShowing()) page.dismiss();
        page = null;
    }

    public void destory() {
        stopSceneWithTemplateId(null);
    }
}
