package com.jalverex.ai.wxapi;

import app.util.Logger;
import app.util.ToastUtils;
import app.wechat.WechatPayCallback;

import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

/**
 * WeChat Pay. startWechatPay hands the server's pay request (the order's payUrl, WeChat's
 * appid/partnerid/prepayid/package/noncestr/timestamp/sign) to the WeChat app; WeChat then
 * starts this activity with the outcome. Only a reported success tells the caller, which asks the
 * server whether the order is paid.
 */
public class WXPayEntryActivity extends WXHandlerActivity {

    public static WechatPayCallback payCallback;

    public static void startWechatPay(JSONObject payParams, WechatPayCallback callback) {
        payCallback = callback;
        PayReq req = new PayReq();
        req.appId = payParams.optString("appid");
        req.partnerId = payParams.optString("partnerid");
        req.prepayId = payParams.optString("prepayid");
        req.packageValue = payParams.optString("package");
        req.nonceStr = payParams.optString("noncestr");
        req.timeStamp = payParams.optString("timestamp");
        req.sign = payParams.optString("sign");
        if (!createApi(MyApplication.getAppContext()).sendReq(req)) {
            Logger.log("WeChat pay request not sent");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && payCallback != null) {
                payCallback.onSuccess();
            } else {
                ToastUtils.showToast(getString(R.string.pay_tips_3));
            }
            payCallback = null;
        }
        finish();
    }
}
