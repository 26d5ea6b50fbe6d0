/*
 * Callback that closes the LoginActivity it was given when WeChat login reports success through
 * onSuccess.
 */
package com.jalverex.ai.activity.login;

import app.callback.OnSuccessCallback;

public class LoginFinishListener implements OnSuccessCallback {

    private final LoginActivity loginActivity;

    public LoginFinishListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onSuccess() {
        loginActivity.finish();
    }

}
