package app.toast;

import android.app.Application;

/**
 * 吐司管理器
 */

public interface ToastManager {

    /**
     * 注册策略
     */
    void registerStrategy(Application application);

    /**
     * 绑定样式
     */
    void bindStyle(ToastStyle<?> style);

    /**
     * 创建一个吐司对象
     */
    AppToast createToast(Application application);

    /**
     * 显示一个吐司
     */
    void showToast(CharSequence text);

    /**
     * 取消显示
     */
    void cancelToast();
}
