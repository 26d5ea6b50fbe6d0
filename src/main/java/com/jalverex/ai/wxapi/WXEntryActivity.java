package com.jalverex.ai.wxapi;

import app.callback.OnSuccessCallback;
import app.network.ApiRouter;
import app.network.EventCode;
import app.network.Presenter;
import app.network.ResultCallback;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.util.UserUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.AccountWechatLoginEntity;
import com.jalverex.ai.entity.LoginType;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * WeChat sign-in. loginWeixin asks the WeChat app for an authorisation code; WeChat then starts
 * this activity with its answer, the code is exchanged at /account/wechat_login, the user is
 * saved like the other logins and the caller's callback runs. Without WeChat on the device the
 * request is not sent and nothing comes back.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, ResultCallback {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The screen that started the login; told once the user is saved.
     */
    public static OnSuccessCallback loginCallback;

    public IWXAPI api;
    public Presenter presenter;

    public static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public static void loginWeixin(OnSuccessCallback callback) {
        loginCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "jalverex_login";
        if (!createApi(MyApplication.getAppContext()).sendReq(req)) {
            Logger.log("WeChat login request not sent");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = createApi(this);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", ((SendAuth.Resp) resp).code);
        map.put("uuid", AppUtils.getAndroidId(this));
        presenter = new Presenter();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/wechat_login", map);
    }

    @Override
    public void onSuccess(String path, Object data) {
        if (!"/account/wechat_login".equals(path)) {
            return;
        }
        AccountWechatLoginEntity entity = (AccountWechatLoginEntity) data;
        if (entity.getStatus() == 0 && entity.getData() != null) {
            AccountWechatLoginEntity.Data user = entity.getData();
            UserUtils.saveUserInformation(this, user.getUid(), user.getNick(), user.getEmail(), user.getPhone(),
                    user.getToken(), LoginType.WECHAT, user.getAvatar());
            EventBus.getDefault().postSticky(new EventCode(2));
            if (loginCallback != null) {
                loginCallback.onSuccess();
                loginCallback = null;
            }
        } else {
            ToastUtils.showUserErrorMsg(this, entity.getStatus());
        }
        finish();
    }

    @Override
    public void onFailed(String path, Throwable t) {
        ToastUtils.showToast(getString(R.string.try_again));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.unBind();
        }
        super.onDestroy();
    }
}
