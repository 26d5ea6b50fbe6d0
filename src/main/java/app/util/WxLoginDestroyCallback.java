/*
 * Success callback for WXEntryActivity login started after the user accepts the agreement popup;
 * it destroys the fusion scene.
 */
package app.util;

import app.callback.OnSuccessCallback;

public class WxLoginDestroyCallback implements OnSuccessCallback {
    public final FusionUiCallBack callBack;

    public WxLoginDestroyCallback(FusionUiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess() {
        this.callBack.authManager.destroyScene();
    }
}
