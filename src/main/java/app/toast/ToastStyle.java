/*
 * Describes how a toast view is built and placed. Implementers must supply createView, while
 * gravity, margins and offsets default to centered with no margin or offset unless overridden.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * 吐司样式
 */

public interface ToastStyle<V extends View> {

    /**
     * 重力
     */
    default int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 水平间距
     */
    default float getHorizontalMargin() {
        return 0f;
    }

    /**
     * 垂直间距
     */
    default float getVerticalMargin() {
        return 0f;
    }

    /**
     * X 轴偏移量
     */
    default int getXOffset() {
        return 0;
    }

    /**
     * Y 轴偏移量
     */
    default int getYOffset() {
        return 0;
    }

    /**
     * 创建 View
     */
    V createView(Context context);
}
