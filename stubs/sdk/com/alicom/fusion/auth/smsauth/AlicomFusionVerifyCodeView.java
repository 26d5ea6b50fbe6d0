// Stand-in for Aliyun fusion auth: the SMS-code page's container and its two actions. The
// stand-in has no SMS service: no code is sent, so a submitted code always fails verification.
package com.alicom.fusion.auth.smsauth;

import android.content.Context;
import android.widget.RelativeLayout;

public class AlicomFusionVerifyCodeView {
    /** What the SDK does with the page's actions. */
    public interface Actions {
        void sendCode(String phone);

        void submit(String phone, String code);
    }

    private final RelativeLayout rootRl;
    private final Actions actions;

    public AlicomFusionVerifyCodeView(Context context, Actions actions) {
        this.rootRl = new RelativeLayout(context);
        this.actions = actions;
    }

    public RelativeLayout getRootRl() {
        return rootRl;
    }

    public void verifyCodeBtnClick(String phone) {
        actions.sendCode(phone);
    }

    public void submitVerifyCodeBtnClick(String phone, String code) {
        actions.submit(phone, code);
    }
}
