package app.toast;

/**
 * 吐司拦截器
 */

public interface ToastInterceptor {

    /**
     * 是否拦截
     */
    boolean intercept(CharSequence text);
}
