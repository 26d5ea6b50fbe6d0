/*
 * Holds typed references to a popup layout with a RelativeLayout root and two TextViews, one for
 * cancel and one for delete. Inflation and binding both lead into bind, which checks the children
 * in a fixed order and stops at the first missing one. The resulting object only stores the
 * references it found and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class DubbingMoreOperationsBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;

    public DubbingMoreOperationsBinding2(
            @NonNull RelativeLayout root,
            @NonNull TextView tvCancel,
            @NonNull TextView tvDelete
    ) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DubbingMoreOperationsBinding2 bind(@NonNull View view) {
        // The id always holds the last id looked up, so the error reports the first absent child.
        // For example, if tv_cancel is found but tv_delete is not, id equals R.id.tv_delete when
        // the exception is built.
        int id;
        id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(view, id);
        if (tvCancel != null) {
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(view, id);
            if (tvDelete != null) {
                return new DubbingMoreOperationsBinding2((RelativeLayout) view, tvCancel, tvDelete);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static DubbingMoreOperationsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DubbingMoreOperationsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without attaching
        // the view. Attaching is then done by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.popup_dubbing_task_more_operations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
