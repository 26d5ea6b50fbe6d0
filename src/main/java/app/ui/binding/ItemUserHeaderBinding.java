/*
 * Binds item_user_header, a LinearLayout root holding one ImageView. inflate creates the view tree
 * and bind checks that img_header exists, returning a binding or throwing a NullPointerException
 * that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ItemUserHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imgHeader;

    public ItemUserHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader) {
        this.root = rootView;
        this.imgHeader = imgHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            // Reached only when img_header was found; the cast throws ClassCastException if the
            // item's root is not a LinearLayout.
            return new ItemUserHeaderBinding((LinearLayout) rootView, imgHeader);
        }
        // With a single lookup, this message can only name img_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
