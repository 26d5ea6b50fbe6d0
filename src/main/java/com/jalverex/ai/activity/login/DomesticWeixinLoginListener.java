/*
 * Closes the login aggregation screen it was built with once its success callback fires, and does
 * nothing else.
 */
package com.jalverex.ai.activity.login;

import app.callback.OnSuccessCallback;

public class DomesticWeixinLoginListener implements OnSuccessCallback {
    public final LoginAggregationActivity activity;
    public DomesticWeixinLoginListener(LoginAggregationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
        activity.finish();
    }
}
