/*
 * Wraps an inflated item layout whose root is a LinearLayout and exposes its header ImageView as a
 * field. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up the child and builds the holder,
 * whose fields are all final.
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

public final class CustomAvatarsBaseConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imgHeader;

    public CustomAvatarsBaseConfigBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView imgHeader
    ) {
        this.root = root;
        this.imgHeader = imgHeader;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomAvatarsBaseConfigBinding bind(@NonNull View view) {
        int id;
        // The id is set before the lookup so that, if the lookup fails, the thrown message names
        // exactly this missing view.
        id = R.id.img_header;
        ImageView imgHeader = ViewBindings.findChildViewById(view, id);
        if (imgHeader != null) {
            // The root is cast only after the child is found, so a root that is not a LinearLayout
            // fails here with a ClassCastException.
            return new CustomAvatarsBaseConfigBinding((LinearLayout) view, imgHeader);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CustomAvatarsBaseConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAvatarsBaseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_avatars_base_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
