package com.jalverex.ai.activity.login;

import listener.LoginCallback;

/**
 * Closes the login screen once the domestic WeChat login reports success.
 */
public class DomesticWeixinLoginListener implements LoginCallback {
    public final LoginAggregationActivity activity;
    public DomesticWeixinLoginListener(LoginAggregationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
        activity.finish();
    }
}
