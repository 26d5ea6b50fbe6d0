/*
 * Finishes the held login aggregation activity when its success callback runs; the activity uses
 * it for Weixin login started after the agreement dialog.
 */
package com.jalverex.ai.activity.login;

import app.callback.OnSuccessCallback;

public class WeixinLoginListener implements OnSuccessCallback {
    public final LoginAggregationActivity activity;
    public WeixinLoginListener(LoginAggregationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
