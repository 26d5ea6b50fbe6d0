/*
 * Gives typed access to the single required child of a small layout whose root is a LinearLayout.
 * inflate inflates without attaching, optionally adds the root to the parent, then calls bind.
 * bind either returns a full binding or throws a NullPointerException naming the missing ID.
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

public final class DialogPointsDetailRulesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvGotIt;

    public DialogPointsDetailRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGotIt) {
        this.rootView = rootView;
        this.tvGotIt = tvGotIt;
    }

    @NonNull
    public static DialogPointsDetailRulesBinding bind(@NonNull View rootView) {

        // With only one required view there is no labeled block; the missing-view error is raised
        // inline.
        int id = AppResources.id.tv_got_it;
        TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
        if (tvGotIt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new DialogPointsDetailRulesBinding((LinearLayout) rootView, tvGotIt);
    }

    @NonNull
    public static DialogPointsDetailRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPointsDetailRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the root detached while still taking layout params from parent.
        // When attachToParent is true, parent must be non-null because it is used directly below.
        View root = inflater.inflate(AppResources.layout.dialog_points_detail_rules, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
