/*
 * Shows and hides the soft keyboard through InputMethodManager; showKeyboard makes the field
 * focusable, requests focus, then calls showKeyboardNow after a 100 ms delay.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类 - 提供键盘显示和隐藏功能
 */
public class KeyboardUtils {

    /**
     * 立即显示键盘
     */
    public static void showKeyboardNow(EditText editText) {
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;

        InputMethodManager imm = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached to a window has no token, and then nothing is hidden.
        if (imm != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 为对话框设置键盘弹出行为
     */
    public static void setupDialogWindow(Window window) {
        if (window != null) {
            // The two flags are ORed: the window resizes for the keyboard and asks for it to be
            // shown when the window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * 显示键盘并确保获得焦点
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) return;

        // 请求焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // 延迟显示键盘
        new Handler().postDelayed(() -> showKeyboardNow(editText), 100);
    }
}
