package app.wechat;

/**
 * Told when WeChat reports a payment as done; the caller then asks the server for the order.
 */
public interface WechatPayCallback {
    void onSuccess();
}
