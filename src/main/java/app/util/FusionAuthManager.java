/*
 * Drives phone-number login through the fusion-auth SDK as a process-wide singleton.
 * requestFusionToken fetches a backend token, and onSuccess gives it to the SDK either as the
 * first initWithToken or as updateToken, chosen by mApiAction. The SDK reports back through the
 * callback object built in initAuthCallBack. A successful SDK verification sends its token to the
 * backend. A PASS result then saves the user, posts a sticky event, calls the caller's
 * OnSuccessCallback and stops the scene. startFusion, destroyScene and the flags verifySuccess and
 * mAtomicBoolean decide whether the next start reuses, re-initialises or rebuilds the SDK object.
 */
package app.util;

import app.callback.OnSuccessCallback;

import app.network.ApiRouter;
import app.network.EventCode;
import app.network.Presenter;
import app.network.ResultCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alicom.fusion.auth.HalfWayVerifyResult;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;
import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.AccountGetFusionAuthTokenEntity;
import com.jalverex.ai.entity.AccountVerifyWithFusionAuthTokenEntity;
import com.jalverex.ai.entity.LoginType;

import app.span.ServiceAgreementSpan;
import app.span.PrivacySpan;
import app.span.UrlSpan;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Single-element enum: INSTANCE is built once, on first use, and every field below is shared by
 * all callers and by the SDK callbacks.
 */
public enum FusionAuthManager implements ResultCallback {
    INSTANCE;

    /**
     * The methods below repeat the same literal scene id, so a changed id must be changed in each
     * place.
     */
    public static final String oneClickScene = "100001";
    /**
     * Set by showLoading; dismissLoading closes it only if one was ever created.
     */
    public Dialog loadingDialog;
    public AlicomFusionBusiness mAlicomFusionBusiness;
    public Context mContext;
    public Presenter mvp;
    public OnSuccessCallback resultCallback;
    /**
     * Activity from the latest startFusion, held weakly so the singleton does not keep it alive;
     * the SDK calls, dialogs and UI callbacks read it through get().
     */
    public WeakReference<Activity> weakActivity;
    public AlicomFusionAuthUICallBack uiCallBack;
    /**
     * Latest backend token, replaced on each successful token response and read by both
     * initWithToken paths and by updateToken.
     */
    public AlicomFusionAuthToken mAlicomFusionAuthToken = null;
    // 1: initialise the SDK, 2: token auth failed, 3: SDK asked for a token update
    public int mApiAction = 1;
    /**
     * Rebuilt by initAuthCallBack in the constructor and on each initBusiness; the init path in
     * onSuccess installs whichever instance is current at that moment.
     */
    public AlicomFusionAuthCallBack mAlicomFusionAuthCallBack = null;
    /**
     * Agreement checkbox state as reported by SDK event 400008; reset to false on each
     * startFusion.
     */
    public boolean checked = false;
    /**
     * True from onSDKTokenAuthSuccess until an auth failure or destroyScene; while true,
     * startFusion starts the scene directly without re-initialising.
     */
    public volatile boolean verifySuccess = false;
    /**
     * Layout units in dp, derived once in the constructor and read by FusionUiCallBack to size and
     * place the one-click page.
     */
    public int bigUint = 0;
    public int smallUint;
    public int screenHeight;
    public int screenHeightDP;
    public int screenWidthDP;
    public int contentHeight;
    /**
     * Set true by destroyScene after the SDK object is released; startFusion then builds a fresh
     * SDK object, and a successful init-token response clears it.
     */
    public AtomicBoolean mAtomicBoolean = new AtomicBoolean(false);
    public String SCHEME_CODE = "YOUR_SCHEME_CODE";

    /**
     * Example: an 800 dp tall screen gives contentHeight 750, bigUint 750 / 20 = 37 and smallUint
     * 800 / 60 = 13, all by integer division.
     */
    FusionAuthManager() {
        this.mvp = new Presenter();
        this.mvp.bind(this, new ApiRouter());
        this.mContext = MyApplication.getAppContext();
        this.screenHeight = DensityUtils.getScreenHeight(this.mContext);
        this.screenHeightDP = DensityUtils.px2dip(this.mContext, this.screenHeight);
        this.screenWidthDP = DensityUtils.px2dip(this.mContext, DensityUtils.getScreenWidth(this.mContext));
        this.contentHeight = this.screenHeightDP - 50;
        this.bigUint = this.contentHeight / 20;
        this.smallUint = this.screenHeightDP / 60;
        this.mAlicomFusionBusiness = new AlicomFusionBusiness();
        // The UI callback receives this instance so its click handlers can reach destroyScene, the
        // loading dialog and weakActivity.
        this.uiCallBack = new FusionUiCallBack(this);
        initAuthCallBack();
    }

    /**
     * Asks the backend for a fresh SDK token; the reply arrives in onSuccess, where mApiAction,
     * set by the caller beforehand, decides how the token is applied.
     */
    public final void requestFusionToken() {
        HashMap map = new HashMap();
        map.put("platform", "android");
        map.put("dev", false);
        this.mvp.bind(this, new ApiRouter());
        this.mvp.getData("/account/get_fusion_auth_token", new Object[]{map});
    }

    /**
     * Entry point for the first token: action 1 makes the response call initWithToken with the
     * application context.
     */
    public void init() {
        this.mApiAction = 1;
        requestFusionToken();
    }

    /**
     * Sends the token from onVerifySuccess together with the device Android ID; the outcome is
     * handled in onSuccess or onFailed under the same route string.
     */
    public final void requestVerifyWithToken(String token) {
        String androidId = AppUtils.getAndroidId(this.mContext);
        HashMap map = new HashMap();
        map.put("VerifyToken", token);
        map.put("uuid", androidId);
        this.mvp.bind(this, new ApiRouter());
        this.mvp.getData("/account/verify_with_fusion_auth_token", new Object[]{map});
    }

    /**
     * Creates a new callback object on each call; its methods read the manager fields when each
     * event arrives, not when the object is created.
     */
    public final void initAuthCallBack() {
        this.mAlicomFusionAuthCallBack = new AlicomFusionAuthCallBack() {
            @Override
            public AlicomFusionAuthToken onSDKTokenUpdate() {
                Logger.log("AlicomFusionAuthCallBack---onSDKTokenUpdate");
                FusionAuthManager.this.mApiAction = 3;
                FusionAuthManager.this.requestFusionToken();
                return null;
            }

            @Override
            public void onSDKTokenAuthSuccess() {
                FusionAuthManager.this.verifySuccess = true;
                Logger.log("AlicomFusionAuthCallBack---onSDKTokenAuthSuccess");
                FusionAuthManager.this.mAlicomFusionBusiness.startSceneWithTemplateId(FusionAuthManager.this.weakActivity.get(), "100001", FusionAuthManager.this.uiCallBack);
            }

            @Override
            public void onSDKTokenAuthFailure(AlicomFusionAuthToken alicomFusionAuthToken, AlicomFusionEvent alicomFusionEvent) {
                Logger.log("AlicomFusionAuthCallBack---onSDKTokenAuthFailure " + alicomFusionEvent.getErrorCode() + "  " + alicomFusionEvent.getErrorMsg() + " alicomFusionEvent:" + alicomFusionEvent.getCarrierFailedResultData());
                FusionAuthManager.this.verifySuccess = false;
                FusionAuthManager.this.mApiAction = 2;
                FusionAuthManager.this.requestFusionToken();
            }

            @Override
            public void onAuthEvent(AlicomFusionEvent alicomFusionEvent) {
                Logger.log("AlicomFusionAuthCallBack---onAuthEvent" + alicomFusionEvent.getErrorCode());
                if (alicomFusionEvent.getErrorCode().equals("400008") && alicomFusionEvent.getExtendData() != null && alicomFusionEvent.getExtendData().containsKey("isChecked")) {
                    FusionAuthManager.this.checked = ((Boolean) alicomFusionEvent.getExtendData().get("isChecked")).booleanValue();
                }
            }

            @Override
            public void onVerifySuccess(String token, String str2, AlicomFusionEvent alicomFusionEvent) {
                Logger.log("AlicomFusionAuthCallBack---onVerifySuccess  s1:" + str2);
                FusionAuthManager.this.dismissLoading();
                FusionAuthManager.this.requestVerifyWithToken(token);
            }

            @Override
            public void onVerifyFailed(AlicomFusionEvent alicomFusionEvent, String str) {
                Logger.log("AlicomFusionAuthCallBack---onVerifyFailed " + alicomFusionEvent.getErrorCode() + "   " + alicomFusionEvent.getErrorMsg() + " alicomFusionEvent:" + alicomFusionEvent.getCarrierFailedResultData());
                FusionAuthManager.this.dismissLoading();
                FusionAuthManager.this.mAlicomFusionBusiness.continueSceneWithTemplateId("100001", false);
            }

            @Override
            public void onTemplateFinish(AlicomFusionEvent alicomFusionEvent) {
                Logger.log("AlicomFusionAuthCallBack---onTemplateFinish  " + alicomFusionEvent.getErrorCode() + "  " + alicomFusionEvent.getErrorMsg());
                FusionAuthManager.this.mAlicomFusionBusiness.stopSceneWithTemplateId("100001");
            }

            @Override
            public void onHalfWayVerifySuccess(String str, String str2, AlicomFusionEvent alicomFusionEvent, HalfWayVerifyResult halfWayVerifyResult) {
                Logger.log("AlicomFusionAuthCallBack---onHalfWayVerifySuccess  " + str2 + " alicomFusionEvent:" + alicomFusionEvent.getCarrierFailedResultData());
            }

            @Override
            public String onGetPhoneNumberForVerification(String str, AlicomFusionEvent alicomFusionEvent) {
                Logger.log("AlicomFusionAuthCallBack---onGetPhoneNumberForVerification");
                return "hehe";
            }

            @Override
            public void onVerifyInterrupt(AlicomFusionEvent alicomFusionEvent) {
                Logger.log("AlicomFusionAuthCallBack---onVerifyInterrupt" + alicomFusionEvent.toString());
                if (alicomFusionEvent.getErrorCode().equals("400008") && alicomFusionEvent.getExtendData() != null && alicomFusionEvent.getExtendData().containsKey("isChecked")) {
                    ((Boolean) alicomFusionEvent.getExtendData().get("isChecked")).booleanValue();
                }
            }
        };
    }

    /**
     * Re-initialises the existing SDK object with the current activity and the token stored by the
     * last successful token response, then installs a freshly built callback. Before any such
     * response the token field is still null.
     */
    public final void initBusiness() {
        initAuthCallBack();
        this.mAlicomFusionBusiness.initWithToken(this.weakActivity.get(), this.SCHEME_CODE, this.mAlicomFusionAuthToken);
        this.mAlicomFusionBusiness.setAlicomFusionAuthCallBack(this.mAlicomFusionAuthCallBack);
    }

    public void showLoading() {
        this.loadingDialog = DialogManager.getInstance().dialogLoading(this.weakActivity.get());
    }

    /**
     * Does nothing before the first showLoading; otherwise it closes the dialog and stops the
     * DialogManager timer.
     */
    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            DialogManager.getInstance().stopTimer();
        }
    }

    /**
     * Makes the agreement text on the SMS page clickable. The offsets pick the service-agreement,
     * privacy and SDK-terms segments, so they must match the wording of R.string.privacy_text_sms
     * in each language. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
     */
    public SpannableString sms_privacy(TextView textView) {
        SpannableString spannableString = new SpannableString(this.mContext.getString(R.string.privacy_text_sms));
        ServiceAgreementSpan serviceAgreementSpan = new ServiceAgreementSpan();
        PrivacySpan privacySpan = new PrivacySpan();
        UrlSpan urlSpan = new UrlSpan("https://terms.alicdn.com/legal-agreement/terms/product/20230213121650869/20230213121650869.html?spm=a2c4g.11186623.0.0.1bac3944HfcLd9");
        int color = this.mContext.getColor(R.color.white);
        // Chinese uses segments 7–13, 14–20 and 21 to the end; every other language uses 15–29,
        // 31–45 and 51 to the end, so a text shorter than 51 characters makes setSpan throw.
        if (AppUtils.getSystemLanguage(this.mContext).equals("zh")) {
            spannableString.setSpan(serviceAgreementSpan, 7, 13, 18);
            spannableString.setSpan(new ForegroundColorSpan(color), 7, 13, 18);
            spannableString.setSpan(privacySpan, 14, 20, 18);
            spannableString.setSpan(new ForegroundColorSpan(color), 14, 20, 18);
            spannableString.setSpan(urlSpan, 21, spannableString.length(), 18);
            spannableString.setSpan(new ForegroundColorSpan(color), 21, spannableString.length(), 18);
        } else {
            spannableString.setSpan(serviceAgreementSpan, 15, 29, 18);
            spannableString.setSpan(new ForegroundColorSpan(color), 15, 29, 18);
            spannableString.setSpan(privacySpan, 31, 45, 18);
            spannableString.setSpan(new ForegroundColorSpan(color), 31, 45, 18);
            spannableString.setSpan(urlSpan, 51, spannableString.length(), 18);
            spannableString.setSpan(new ForegroundColorSpan(color), 51, spannableString.length(), 18);
        }
        textView.setText(spannableString);
        // LinkMovementMethod lets the clickable spans receive taps; without it the text ignores
        // touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return spannableString;
    }

    /**
     * Three cases. After destroyScene, a new SDK object is built and initialised. After a
     * successful token auth, the scene starts immediately. Otherwise the current object is
     * re-initialised, and the scene starts once the SDK reports token auth success.
     */
    public void startFusion(Activity activity, OnSuccessCallback payResult) {
        // The callback and activity are stored before branching because the SDK callbacks and the
        // UI read them later.
        this.resultCallback = payResult;
        this.weakActivity = new WeakReference<>(activity);
        Logger.log("fusionDestory:" + this.mAtomicBoolean.get() + " verifySuccess:" + this.verifySuccess);
        this.checked = false;
        if (this.mAtomicBoolean.get()) {
            Logger.log("new mAlicomFusionBusiness");
            this.mAtomicBoolean.set(false);
            this.mAlicomFusionBusiness = new AlicomFusionBusiness();
            initBusiness();
        } else if (this.verifySuccess) {
            Logger.log("verifySuccess startSceneWithTemplateId");
            this.mAlicomFusionBusiness.startSceneWithTemplateId(this.weakActivity.get(), "100001", this.uiCallBack);
        } else {
            initBusiness();
        }
    }

    /**
     * Ends the scene but keeps verifySuccess and the SDK object, so the next startFusion can start
     * the scene again directly.
     */
    public void stopScene() {
        if (this.mAlicomFusionBusiness != null) {
            this.mAlicomFusionBusiness.stopSceneWithTemplateId("100001");
        }
        Logger.log("fusionDestroy stopScene");
    }

    /**
     * Releases the SDK object and raises mAtomicBoolean, so the next startFusion builds a new one;
     * the back buttons, the email path and the WXEntryActivity login callbacks reach this.
     */
    public void destroyScene() {
        if (this.mAlicomFusionBusiness != null) {
            this.mAlicomFusionBusiness.destory();
        }
        this.verifySuccess = false;
        this.mAtomicBoolean.set(true);
        Logger.log("fusionDestroy destroyScene");
    }

    @Override
    public void onSuccess(String url, Object data) {
        boolean success = false;
        switch (url) {
            case "/account/get_fusion_auth_token":
                AccountGetFusionAuthTokenEntity accountGetFusionAuthTokenEntity = (AccountGetFusionAuthTokenEntity) data;
                if (accountGetFusionAuthTokenEntity.getStatus() != 0) {
                    return;
                }
                String token = accountGetFusionAuthTokenEntity.getToken();
                this.mAlicomFusionAuthToken = new AlicomFusionAuthToken();
                this.mAlicomFusionAuthToken.setAuthToken(token);
                // Action 1, from init, initialises with the application context rather than an
                // activity and clears the rebuild flag.
                if (this.mApiAction == 1) {
                    this.mAtomicBoolean.set(false);
                    Logger.log("schemeCode " + this.SCHEME_CODE);
                    Logger.log("token received");
                    this.mAlicomFusionBusiness.initWithToken(this.mContext, this.SCHEME_CODE, this.mAlicomFusionAuthToken);
                    this.mAlicomFusionBusiness.setAlicomFusionAuthCallBack(this.mAlicomFusionAuthCallBack);
                    return;
                } else if (this.mApiAction == 2) {
                    this.mAlicomFusionBusiness.updateToken(this.mAlicomFusionAuthToken);
                    return;
                } else if (this.mApiAction == 3) {
                    this.mAlicomFusionBusiness.updateToken(this.mAlicomFusionAuthToken);
                    return;
                } else {
                    return;
                }
            case "/account/verify_with_fusion_auth_token":
                // The login_result analytics event is sent before branching, with result true only
                // for status 0.
                AccountVerifyWithFusionAuthTokenEntity accountVerifyWithFusionAuthTokenEntity = (AccountVerifyWithFusionAuthTokenEntity) data;
                HashMap hashMap = new HashMap();
                if (accountVerifyWithFusionAuthTokenEntity.getStatus() == 0) {
                    success = true;
                }
                hashMap.put("result", Boolean.valueOf(success));
                hashMap.put("method", "phone");
                LogAgentUtils.INSTANCE.sendLogAgent("login_result", "event", hashMap);
                // A non-zero status, or a verifyResult other than PASS, returns control to the
                // scene with false; verifyResult is the receiver of equals, so it must be non-null
                // when status is 0.
                if (accountVerifyWithFusionAuthTokenEntity.getStatus() != 0) {
                    this.mAlicomFusionBusiness.continueSceneWithTemplateId("100001", false);
                    return;
                }
                AccountVerifyWithFusionAuthTokenEntity.Data verifyData = accountVerifyWithFusionAuthTokenEntity.getData();
                if (!verifyData.getVerifyResult().equals("PASS")) {
                    this.mAlicomFusionBusiness.continueSceneWithTemplateId("100001", false);
                    return;
                }
                // The user is saved before the sticky EventCode(2) is posted, so subscribers,
                // including ones registered later, find the credentials already stored; then the
                // caller is notified and the scene stopped.
                UserUtils.saveUserInformation(this.mContext, verifyData.getUid(), verifyData.getNick(), "", verifyData.getPhone(), verifyData.getToken(), LoginType.ALI_FUSION_PHONE, verifyData.getAvatar());
                EventBus.getDefault().postSticky(new EventCode(2));
                this.resultCallback.onSuccess();
                stopScene();
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailed(String url, Throwable t) {
        switch (url) {
            case "/account/verify_with_fusion_auth_token":
                HashMap hashMap = new HashMap();
                hashMap.put("result", false);
                hashMap.put("method", "phone");
                LogAgentUtils.INSTANCE.sendFailLogAgent("login_result", "event", hashMap, t.getMessage());
                this.mAlicomFusionBusiness.continueSceneWithTemplateId("100001", false);
                return;
            default:
                return;
        }
    }
}
