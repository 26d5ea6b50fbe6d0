package app.callback;

/**
 * Told once a step (WeChat login, phone one-click login ...) has succeeded.
 */
public interface OnSuccessCallback {
    void onSuccess();
}
