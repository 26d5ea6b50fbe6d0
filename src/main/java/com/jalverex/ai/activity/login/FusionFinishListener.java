/*
 * Finishes the held login aggregation activity when its success callback runs; the activity hands
 * it to FusionAuthManager for the phone login flow.
 */
package com.jalverex.ai.activity.login;

import app.callback.OnSuccessCallback;

public class FusionFinishListener implements OnSuccessCallback {
    public final LoginAggregationActivity activity;
    public FusionFinishListener(LoginAggregationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
