package com.jalverex.ai.activity.login;

import callback.SuccessListener;

/**
 * Finishes the held LoginActivity when a login reports success.
 */
public class LoginFinishListener implements SuccessListener {

    private final LoginActivity loginActivity;

    public LoginFinishListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onSuccess() {
        loginActivity.finish();
    }

}
