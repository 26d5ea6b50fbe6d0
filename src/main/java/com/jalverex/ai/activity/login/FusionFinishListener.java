package com.jalverex.ai.activity.login;

import callback.FusionCallback;

/**
 * Closes the login screen once the fusion login flow reports success.
 */
public class FusionFinishListener implements FusionCallback {
    public final LoginAggregationActivity activity;
    public FusionFinishListener(LoginAggregationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
