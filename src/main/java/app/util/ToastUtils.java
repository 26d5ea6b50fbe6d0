/*
 * Shows short toasts on the application context, either as plain text or as a centred custom
 * layout. It also maps numeric error codes from the data and account APIs to string resources
 * before showing them. Every public method ends in show, which reposts itself to the main looper
 * when called from another thread, so background callers need no handler of their own.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;

import app.ui.binding.CloneTimbreErrorToastBinding;
import app.ui.binding.CloneTimbreSuccessToastBinding;

/**
 * Toasts on the application context, from any thread, and the texts of the servers' error codes.
 */
public class ToastUtils {

    /**
     * Data API codes 1-16 (BaseEntity.code, task errorCode) have their own text.
     */
    private static final int[] ERROR_CODES = {R.string.error_code_1, R.string.error_code_2, R.string.error_code_3,
            R.string.error_code_4, R.string.error_code_5, R.string.error_code_6, R.string.error_code_7,
            R.string.error_code_8, R.string.error_code_9, R.string.error_code_10, R.string.error_code_11,
            R.string.error_code_12, R.string.error_code_13, R.string.error_code_14, R.string.error_code_15,
            R.string.error_code_16};

    /**
     * Account API statuses 1-7 (BaseAccountEntity.status).
     */
    private static final int[] USER_STATUSES = {R.string.param_error, R.string.token_error, R.string.captcha_error,
            R.string.email_exists, R.string.email_password_error, R.string.email_not_reg, R.string.email_error};

    public static void showToast(String msg) {
        // A null view makes show build a standard text toast with Toast.makeText.
        show(msg, null);
    }

    /**
     * A known code shows its own text, any other code the server's message, or "try again" when
     * there is none.
     */
    public static void showErrorMsg(Context context, int code, String msg) {
        // Codes map by index, so code 5 shows ERROR_CODES[4]. Codes of 0, negatives and 17 or
        // above fall through to the server's message.
        if (code >= 1 && code <= ERROR_CODES.length) {
            showToast(context.getString(ERROR_CODES[code - 1]));
        } else {
            showToast(TextUtils.isEmpty(msg) ? context.getString(R.string.try_again) : msg);
        }
    }

    public static void showUserErrorMsg(Context context, int status) {
        // Uses the same index mapping as showErrorMsg, but there is no server text to fall back
        // on. Any status outside 1-7 shows try_again.
        int res = status >= 1 && status <= USER_STATUSES.length ? USER_STATUSES[status - 1] : R.string.try_again;
        showToast(context.getString(res));
    }

    public static void showCloneTimbreSuccessToast(String msg) {
        // The layout is inflated without a parent because the toast owns the view. msg is set on
        // the layout; show ignores its msg argument whenever a view is given.
        CloneTimbreSuccessToastBinding binding = CloneTimbreSuccessToastBinding.inflate(
                LayoutInflater.from(MyApplication.getAppContext()));
        binding.message.setText(msg);
        show(msg, binding.getRoot());
    }

    public static void showCloneTimbreErrorToast(String msg) {
        CloneTimbreErrorToastBinding binding = CloneTimbreErrorToastBinding.inflate(
                LayoutInflater.from(MyApplication.getAppContext()));
        binding.message.setText(msg);
        show(msg, binding.getRoot());
    }

    private static void show(String msg, View view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show on the main looper with the same arguments. The second call passes
            // the thread check and builds the toast there.
            new Handler(Looper.getMainLooper()).post(() -> show(msg, view));
            return;
        }
        Context context = MyApplication.getAppContext();
        Toast toast;
        if (view == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            // A custom view needs a bare Toast with its view, duration and gravity set by hand.
            // makeText would supply its own text layout instead.
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
