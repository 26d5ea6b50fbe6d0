/*
 * Customises the SDK's pages and turns their buttons into calls on FusionAuthManager. For the
 * one-click page it sets colours, sizes and offsets from the manager's dp units and registers the
 * app's layouts. For the SMS pages it replaces the SDK's root content, on the UI thread, with the
 * app's own views. The SMS login view validates input and the agreement checkbox before asking the
 * SDK to send or check a code. The back, email and Weixin paths destroy the scene, so the next
 * startFusion builds a fresh SDK object.
 */
package app.util;

import app.ui.binding.SmsLoginBinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.login.LoginActivity;
import com.jalverex.ai.wxapi.WXEntryActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Created once in the manager's constructor; per-view state such as the send flag lives in the
 * lambdas built in showSmsVerifyView.
 */
public class FusionUiCallBack implements AlicomFusionAuthUICallBack {
    public final FusionAuthManager authManager;

    public FusionUiCallBack(FusionAuthManager fusionAuthManager) {
        this.authManager = fusionAuthManager;
    }

    public final void onBackClick(View view) {
        this.authManager.destroyScene();
    }

    /**
     * Destroys the scene before opening LoginActivity with false, using the activity from the
     * latest startFusion.
     */
    public final void onEmailLoginClick(View view) {
        this.authManager.destroyScene();
        LoginActivity.newInstance(this.authManager.weakActivity.get(), false);
    }

    /**
     * Runs from the agreement popup's listener once the user accepts.
     */
    public final void loginWeixinAfterAgree() {
        WXEntryActivity.loginWeixin(new WxLoginDestroyCallback(this));
    }

    /**
     * With the box unchecked, shows the agreement popup centred (gravity 17) over the Weixin
     * button and defers login to its listener; with it checked, logs in at once. Both success
     * callbacks destroy the scene.
     */
    public final void onWeixinLoginClick(SmsLoginBinding binding, View view) {
        if (!binding.checkbox.isChecked()) {
            DialogManager.getInstance().popupAgreeService(this.authManager.weakActivity.get()).showAtLocation(binding.imgLoginWx, 17, 0, 0);
            DialogManager.getInstance().setAgreeServiceListener(() -> loginWeixinAfterAgree());
            return;
        }
        WXEntryActivity.loginWeixin(new WxLoginCheckedCallback(this));
    }

    /**
     * Ticks the checkbox so the agreement counts as given, then submits the same way as the
     * checked path of onPhoneLoginClick.
     */
    public final void submitAfterAgree(SmsLoginBinding binding, AlicomFusionVerifyCodeView verifyCodeView, String phone, String code) {
        binding.checkbox.setChecked(true);
        this.authManager.showLoading();
        verifyCodeView.submitVerifyCodeBtnClick(phone, code);
    }

    /**
     * Checks in order: phone non-empty, phone exactly 11 characters, code non-empty, agreement
     * ticked; the first failure shows a toast or the popup and stops. For example, a 10-digit
     * phone shows the length toast before the code is read.
     */
    public final void onPhoneLoginClick(SmsLoginBinding binding, AlicomFusionVerifyCodeView verifyCodeView, View view) {
        String phone = binding.editMobileNumber.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showToast(this.authManager.mContext.getString(R.string.input_mobile_number));
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号码不正确 请输入11位手机号");
        } else {
            String code = binding.editVerificationCode.getText().toString();
            if (code.isEmpty()) {
                ToastUtils.showToast(this.authManager.mContext.getString(R.string.input_verification_code));
            } else if (!binding.checkbox.isChecked()) {
                DialogManager.getInstance().popupAgreeService(this.authManager.weakActivity.get()).showAtLocation(binding.tvPhoneLogin, 17, 0, 0);
                DialogManager.getInstance().setAgreeServiceListener(() -> submitAfterAgree(binding, verifyCodeView, phone, code));
            } else {
                // The loading dialog opened here is closed by onVerifySuccess or onVerifyFailed in
                // the manager's SDK callback.
                this.authManager.showLoading();
                verifyCodeView.submitVerifyCodeBtnClick(phone, code);
            }
        }
    }

    @Override
    public void onPhoneNumberVerifyUICustomView(String str, String str2, FusionNumberAuthModel fusionNumberAuthModel) {
        Logger.log("6666666666666666666666666");
        final int color = this.authManager.mContext.getColor(R.color.white);
        final int color2 = this.authManager.mContext.getColor(R.color.black);
        final Drawable drawable = this.authManager.mContext.getDrawable(R.mipmap.icon_check_box_login_false);
        final Drawable drawable2 = this.authManager.mContext.getDrawable(R.mipmap.icon_check_box_login_true);
        // Registers dialog_agree_service as the privacy dialog layout, with PrivacyDialogDelegate
        // as its delegate.
        fusionNumberAuthModel.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.dialog_agree_service, new PrivacyDialogDelegate(this)).build());
        // Status-bar flag 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN. Text sizes scale
        // smallUint: 13 gives a checkbox of 13, a slogan of (int)10.4 = 10 and button text of
        // (int)14.95 = 14.
        fusionNumberAuthModel.getBuilder().setStatusBarColor(color2).setLightColor(false).setStatusBarUIFlag(1024).setPageBackgroundPath("one_click_bg").setUncheckedImgDrawable(drawable).setCheckedImgDrawable(drawable2).setNumberColor(color).setLogBtnTextColor(color).setCheckBoxWidth(this.authManager.smallUint).setCheckBoxHeight(this.authManager.smallUint).setLogBtnHeight((int) (this.authManager.bigUint * 1.3d)).setLogBtnMarginLeftAndRight(this.authManager.bigUint).setSloganTextSizeDp((int) (this.authManager.smallUint * 0.8d)).setLogBtnTextSizeDp((int) (this.authManager.smallUint * 1.15d)).setNumFieldOffsetY((int) ((this.authManager.contentHeight / 3) - (this.authManager.bigUint * 2.7d))).setSloganOffsetY((int) ((this.authManager.contentHeight / 3) - (this.authManager.bigUint * 1.1d))).setLogBtnOffsetY(this.authManager.contentHeight / 3).setLogBtnText(this.authManager.mContext.getResources().getString(R.string.one_click_text)).setLogBtnBackgroundPath("shape_875bf8_12").setNumberFieldOffsetX(0).setPrivacyAlertBefore("请阅读并同意").setPrivacyAlertEnd("等协议").setPrivacyAlertBtnGrivaty(new int[]{6, 14}).setProtocolAction("com.fusion.auth.privacy").setPackageName(this.authManager.mContext.getPackageName()).setPrivacyTextSizeDp((int) (this.authManager.smallUint * 0.8d)).setPrivacyBefore(this.authManager.mContext.getResources().getString(R.string.privacy_before)).setAppPrivacyOne("《" + this.authManager.mContext.getResources().getString(R.string.user_service_agreement) + "》", "https://www.app.example/html/terms-zh.html").setAppPrivacyTwo("《" + this.authManager.mContext.getResources().getString(R.string.privacy_agreement) + "》", "https://www.app.example/html/privacy-zh.html").setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setPrivacyOneColor(color).setPrivacyTwoColor(color).setPrivacyThreeColor(color).setPrivacyOperatorColor(color).setCheckBoxMarginTop(10).setPrivacyAlertContentTextSize((int) (this.authManager.smallUint * 0.9d)).setPrivacyAlertContentBaseColor(R.color.black).setPrivacyAlertOneColor(color2).setPrivacyAlertTwoColor(color2).setPrivacyAlertOperatorColor(color2).hiddenLoginText(true).hiddenNumberCountry(true).setPrivacyAlertTitleContent("").setPrivacyOffsetY(this.authManager.contentHeight / 2).setPrivacyAlertHeight(this.authManager.bigUint * 4).setPrivacyAlertWidth((this.authManager.screenWidthDP * 4) / 5).setPrivacyAlertBtnTextSize(this.authManager.smallUint).setPrivacyAlertBtnHeigth(this.authManager.bigUint).setPrivacyAlertBtnBackgroundImgPath("shape_agree_service_button").setPrivacyAlertCornerRadiusArray(new int[]{12, 12, 12, 12}).setPrivacyAlertIsNeedShow(false).setPrivacyAlertContentHorizontalMargin((int) (this.authManager.smallUint * 0.5d)).setPrivacyAlertBtnVerticalMargin((int) (this.authManager.smallUint * 1.5d)).setPrivacyAlertContentVerticalMargin(0).setPrivacyAlertBtnContent("同意并继续").setProtocolShakePath("protocol_shake");
        // Clears earlier custom view and layout registrations before adding one_click_login, so
        // repeated calls leave a single custom layout.
        fusionNumberAuthModel.removeAuthRegisterViewConfig();
        fusionNumberAuthModel.removeAuthRegisterXmlConfig();
        fusionNumberAuthModel.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.one_click_login, new OneClickViewDelegate(this, fusionNumberAuthModel)).build());
    }

    @Override
    public void onSMSCodeVerifyUICustomView(String str, String str2, boolean z, AlicomFusionVerifyCodeView alicomFusionVerifyCodeView) {
        // View work is posted to the UI thread of the activity from the latest startFusion.
        this.authManager.weakActivity.get().runOnUiThread(() -> showSmsVerifyView(alicomFusionVerifyCodeView));
    }

    @Override
    public void onSMSSendVerifyUICustomView(String str, String str2, AlicomFusionUpSMSView alicomFusionUpSMSView, String str3, String str4) {
        this.authManager.weakActivity.get().runOnUiThread(() -> showSmsSendView(alicomFusionUpSMSView));
    }

    /**
     * Validates the phone as onPhoneLoginClick does, then disables the button and clears
     * sendEnabled before starting a countdown of seconds × 1000 ms in 1000 ms ticks and requesting
     * the code; SendCodeCountdownTimer re-enables both when it finishes.
     */
    public final void onSendCodeClick(SmsLoginBinding binding, AtomicBoolean sendEnabled, int seconds, AlicomFusionVerifyCodeView verifyCodeView, View view) {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        String phone = binding.editMobileNumber.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showToast(this.authManager.mContext.getString(R.string.input_mobile_number));
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号码不正确 请输入11位手机号");
        } else {
            // 0 is View.VISIBLE.
            binding.tvSendCode.setVisibility(0);
            atomicInteger.set(100);
            binding.tvSendCode.setEnabled(false);
            sendEnabled.set(false);
            new SendCodeCountdownTimer(this, seconds * 1000, 1000L, binding, sendEnabled).start();
            verifyCodeView.verifyCodeBtnClick(phone);
        }
    }

    public final void showSmsVerifyView(AlicomFusionVerifyCodeView alicomFusionVerifyCodeView) {
        // Send flag shared by this view's send-code listener and the countdown timers it starts;
        // it starts true.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        // Removing the SDK's own children first leaves only the inflated login view, which fills
        // the root (-1 is MATCH_PARENT).
        alicomFusionVerifyCodeView.getRootRl().removeAllViews();
        final SmsLoginBinding inflate = SmsLoginBinding.inflate(LayoutInflater.from(this.authManager.weakActivity.get()));
        View root = inflate.getRoot();
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.authManager.sms_privacy(inflate.tvLoginTips);
        // Highlight colour 0 keeps tapped links unshaded.
        inflate.tvLoginTips.setHighlightColor(0);
        inflate.include.imgBack.setOnClickListener(view -> onBackClick(view));
        inflate.imgLoginemail.setOnClickListener(view -> onEmailLoginClick(view));
        inflate.imgLoginWx.setOnClickListener(view -> onWeixinLoginClick(inflate, view));
        inflate.tvPhoneLogin.setOnClickListener(view -> onPhoneLoginClick(inflate, alicomFusionVerifyCodeView, view));
        // 60 is the countdown length in seconds.
        inflate.tvSendCode.setOnClickListener(view -> onSendCodeClick(inflate, atomicBoolean, 60, alicomFusionVerifyCodeView, view));
        alicomFusionVerifyCodeView.getRootRl().addView(root);
    }

    /**
     * Adds up_title_content at wrap size, centred in the root (rule 13 is CENTER_IN_PARENT and -1
     * is TRUE); unlike showSmsVerifyView, it keeps the SDK's existing children.
     */
    public final void showSmsSendView(AlicomFusionUpSMSView alicomFusionUpSMSView) {
        ViewGroup rootRl = alicomFusionUpSMSView.getRootRl();
        View inflate = LayoutInflater.from(this.authManager.weakActivity.get()).inflate(R.layout.up_title_content, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.tv_test)).setOnClickListener(new DestroySceneClickListener(this));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(13, -1);
        inflate.setLayoutParams(layoutParams);
        rootRl.addView(inflate);
    }
}
