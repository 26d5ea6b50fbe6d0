/*
 * Success callback for WXEntryActivity login started with the agreement box already checked; it
 * destroys the fusion scene.
 */
package app.util;

import app.callback.OnSuccessCallback;

public class WxLoginCheckedCallback implements OnSuccessCallback {
    public final FusionUiCallBack callBack;

    public WxLoginCheckedCallback(FusionUiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess() {
        this.callBack.authManager.destroyScene();
    }
}
