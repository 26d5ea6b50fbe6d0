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

import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.AccountWechatLoginEntity;
import com.jalverex.ai.entity.LoginType;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * WeChat sign-in. loginWeixin asks the WeChat app for an authorisation code; WeChat then starts
 * this activity with its answer, the code is exchanged at /account/wechat_login, the user is
 * saved like the other logins and the caller's callback runs. Without WeChat on the device the
 * request is not sent and nothing comes back.
 */
public class WXEntryActivity extends WXHandlerActivity implements ResultCallback {

    /**
     * The screen that started the login; told once the user is saved.
     */
    public static OnSuccessCallback loginCallback;

    public Presenter presenter;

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
