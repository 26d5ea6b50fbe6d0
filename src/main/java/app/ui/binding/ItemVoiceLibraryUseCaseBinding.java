/*
 * Holds an ImageView and two TextViews from the item_voice_library_use_case layout, whose root is
 * a RelativeLayout. Either inflate overload creates the tree and passes its root to bind. bind
 * looks up img_header, tv_hot and tv_title in that order and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ItemVoiceLibraryUseCaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvTitle;

    public ItemVoiceLibraryUseCaseBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgHeader, @NonNull TextView tvHot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgHeader = imgHeader;
        this.tvHot = tvHot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no container layout params and is not attached until the
     * caller adds getRoot().
     */
    @NonNull
    public static ItemVoiceLibraryUseCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceLibraryUseCaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's root; when attachToParent is true
        // the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_voice_library_use_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only tv_hot is absent, img_header is found, id is left at R.id.tv_hot when the
     * block is left, tv_title is never searched, and the message names tv_hot.
     */
    @NonNull
    public static ItemVoiceLibraryUseCaseBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All three views were found; the cast fails with a ClassCastException if the root is
            // not a RelativeLayout.
            return new ItemVoiceLibraryUseCaseBinding((RelativeLayout) rootView, imgHeader, tvHot,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
