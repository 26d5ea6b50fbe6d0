/*
 * Wraps the general dialog view and exposes its close container, its left and right text views and
 * its tips text view as non-null final fields. Either inflate overload inflates the dialog layout
 * and hands the root to bind. bind looks up each child by id and builds the binding only when all
 * four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

/**
 * ViewBinding for dialog_general.xml.
 */
public final class GeneralDialogBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns. bind fills it by casting the root it is given,
     * so that root must itself be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutClose;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTips;

    public GeneralDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutClose,
                                 @NonNull TextView tvLeft, @NonNull TextView tvRight,
                                 @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.layoutClose = layoutClose;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the parent's type.
        // Attaching is done separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.dialog_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup. On a break, the variable still holds the
        // first id that was not found, in the order layout_close, tv_left, tv_right, tv_tips.
        missingId: {
            id = AppResources.id.layout_close;
            LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }
            id = AppResources.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }
            id = AppResources.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }
            id = AppResources.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }
            return new GeneralDialogBinding((LinearLayout) rootView, layoutClose, tvLeft, tvRight, tvTips);
        }
        // For example, with layout_close and tv_left present but tv_right absent, id holds
        // tv_right's id here. The message then ends with its full resource name, of the form
        // package:id/tv_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
