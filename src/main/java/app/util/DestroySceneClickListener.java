/*
 * Click listener that destroys the fusion-auth scene through the manager held by the given UI
 * callback.
 */
package app.util;

import android.view.View;

public class DestroySceneClickListener implements View.OnClickListener {
    public final FusionUiCallBack callBack;

    public DestroySceneClickListener(FusionUiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        this.callBack.authManager.destroyScene();
    }
}
