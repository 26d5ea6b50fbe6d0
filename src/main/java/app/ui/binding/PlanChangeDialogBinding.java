/*
 * Binds the plan change dialog layout: a LinearLayout root with a close ImageView and a confirm
 * TextView. bind finds img_close and then tv_confirm, and constructs the holder once both are
 * present. The inflate overloads produce the tree and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class PlanChangeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextView tvConfirm;

    public PlanChangeDialogBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView imgClose,
            @NonNull TextView tvConfirm
    ) {
        this.root = root;
        this.imgClose = imgClose;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlanChangeDialogBinding bind(@NonNull View view) {
        // The id tracks the current lookup so that a failed search reports it. If img_close is
        // missing, tv_confirm is never searched and the message names img_close.
        int id;
        id = R.id.img_close;
        ImageView imgClose = ViewBindings.findChildViewById(view, id);
        if (imgClose != null) {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(view, id);
            if (tvConfirm != null) {
                return new PlanChangeDialogBinding((LinearLayout) view, imgClose, tvConfirm);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static PlanChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false whatever the flag says. When attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_plan_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
