/*
 * Toast interceptor whose intercept returns false for every text.
 */
package app.network;

import app.toast.ToastInterceptor;

public class NoopCharFilter implements ToastInterceptor {
    @Override
    public boolean intercept(CharSequence charSequence) {
        return false;
    }
}
