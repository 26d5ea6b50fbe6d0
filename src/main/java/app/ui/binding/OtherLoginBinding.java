/*
 * Wraps the inflated item_other_login layout so callers reach its root ConstraintLayout and the
 * img_photo image without repeated lookups. The inflate overloads build the view tree and hand it
 * to bind, which resolves the one child and fails fast if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class OtherLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    public OtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPhoto) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OtherLoginBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path below, with id
        // still holding the resource that was not found.
        missingId:
        {
            id = R.id.img_photo;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException here instead of the missing-view message.
            return new OtherLoginBinding((ConstraintLayout) rootView, imgPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return OtherLoginBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_other_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return OtherLoginBinding.bind(root);
    }
}
