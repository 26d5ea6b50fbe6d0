package app.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Clears the field's focus (and so its cursor) when the soft keyboard closes.
 */
public class EditTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final EditText editText;
    private boolean keyboardShown;

    public EditTextLayoutListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        // The listener outlives a closed screen whose field is no longer in a window.
        if (!editText.isAttachedToWindow()) return;
        View root = editText.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // A keyboard covers more than a sixth of the screen; status and navigation bars less.
        boolean shown = root.getHeight() - visible.height() > root.getHeight() / 6;
        if (keyboardShown && !shown && editText.hasFocus()) {
            editText.clearFocus();
        }
        keyboardShown = shown;
    }
}
