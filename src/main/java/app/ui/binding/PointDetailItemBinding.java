/*
 * Exposes the root RelativeLayout of item_point_detail and its three text views for points, time
 * and title. inflate creates the tree and delegates to bind, which looks the text views up by id
 * and either returns a filled binding or throws naming the first absent one.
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

public final class PointDetailItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    public PointDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPoints, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvPoints = tvPoints;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PointDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the end of the nested checks means one lookup returned null. Control breaks out
        // to the error path with id set to the view that failed, e.g. R.id.tv_time when tv_points
        // was found but tv_time was not.
        missingId:
        {
            id = R.id.tv_points;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints != null) {
                id = R.id.tv_time;
                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The cast requires the layout root to be a RelativeLayout.
                        return new PointDetailItemBinding((RelativeLayout) rootView, tvPoints, tvTime, tvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PointDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return PointDetailItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PointDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_point_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return PointDetailItemBinding.bind(root);
    }
}
