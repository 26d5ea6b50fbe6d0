/*
 * Binds the buttons of the custom one-click layout. tv_otherNumber switches the SDK model to
 * other-phone login, and img_back destroys the scene through the manager, which makes the next
 * startFusion rebuild the SDK object.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.jalverex.ai.R;

public class OneClickViewDelegate extends AbstractPnsViewDelegate {
    public final FusionUiCallBack callBack;
    public final FusionNumberAuthModel model;

    public OneClickViewDelegate(FusionUiCallBack callBack, FusionNumberAuthModel model) {
        this.callBack = callBack;
        this.model = model;
    }

    public static void onOtherNumberClick(FusionNumberAuthModel model, View view) {
        model.otherPhoneLogin();
    }

    public final void onBackClick(View view) {
        this.callBack.authManager.destroyScene();
    }

    /**
     * Runs after one_click_login is inflated, so findViewById resolves the IDs inside that layout.
     */
    @Override
    public void onViewCreated(View view) {
        ((TextView) findViewById(R.id.tv_otherNumber)).setOnClickListener(v -> onOtherNumberClick(this.model, v));
        findViewById(R.id.img_back).setOnClickListener(v -> onBackClick(v));
    }
}
