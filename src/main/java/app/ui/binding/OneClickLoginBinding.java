/*
 * Binds the one-click login layout, which has a ConstraintLayout root, a TextView and a plain
 * View. bind looks up tv_otherNumber and then view_1, and creates the holder only when both exist.
 * The inflate overloads build the tree and pass it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

/**
 * 一键登录
 */
public final class OneClickLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvOtherNumber;
    /**
     * This field is typed only as View, so callers that need a subclass's methods must cast it
     * themselves.
     */
    @NonNull
    public final View view1;

    public OneClickLoginBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView tvOtherNumber,
            @NonNull View view1
    ) {
        this.root = root;
        this.tvOtherNumber = tvOtherNumber;
        this.view1 = view1;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OneClickLoginBinding bind(@NonNull View view) {
        int id;
        // If a child is missing, id still holds that child's id. So with tv_otherNumber present
        // and view_1 absent, the error names view_1.
        id = R.id.tv_otherNumber;
        TextView tvOtherNumberView = ViewBindings.findChildViewById(view, id);
        if (tvOtherNumberView != null) {
            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(view, id);
            if (view1 != null) {
                // The root cast comes last, so a root that is not a ConstraintLayout is only
                // detected after both children are found.
                return new OneClickLoginBinding((ConstraintLayout) view, tvOtherNumberView, view1);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static OneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneClickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that the parent's layout params apply;
        // attaching is then done explicitly when it is requested.
        View root = inflater.inflate(R.layout.one_click_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
