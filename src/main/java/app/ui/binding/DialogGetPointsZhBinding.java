/*
 * Holds the two text views of the dialog_get_points_zh layout under its LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind looks up tv_cancel and then
 * tv_get, and either constructs the binding or throws a NullPointerException naming the first id
 * it could not find.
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

import com.jalverex.ai.R;

public final class DialogGetPointsZhBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGet;

    public DialogGetPointsZhBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvGet) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvGet = tvGet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetPointsZhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetPointsZhBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's root; when attachToParent is true the
        // root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_get_points_zh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetPointsZhBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            // Both views were found here; the cast fails with a ClassCastException if the tree's
            // root is not a LinearLayout.
            return new DialogGetPointsZhBinding((LinearLayout) rootView, tvCancel, tvGet);
        }
        // id holds whichever lookup failed, so if only tv_get is absent the message names tv_get.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
