/*
 * Delegate registered for the dialog_agree_service privacy layout; its onViewCreated binds nothing
 * and leaves the inflated view unchanged.
 */
package app.util;

import android.view.View;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class PrivacyDialogDelegate extends AbstractPnsViewDelegate {
    public final FusionUiCallBack callBack;

    public PrivacyDialogDelegate(FusionUiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onViewCreated(View view) {
    }
}
