/*
 * Holds a RecyclerView and a TextView from the item_voice_library_tag_group layout under its
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind looks up
 * recycler_label and then tv_tag_group, and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ItemVoiceLibraryTagGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerLabel;

    @NonNull
    public final TextView tvTagGroup;

    public ItemVoiceLibraryTagGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerLabel, @NonNull TextView tvTagGroup) {
        this.rootView = rootView;
        this.recyclerLabel = recyclerLabel;
        this.tvTagGroup = tvTagGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceLibraryTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceLibraryTagGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's root, while a non-null parent still
        // shapes the root's layout params; attachToParent true adds the root afterwards and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_voice_library_tag_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If recycler_label is absent the block is left at once with id set to it, so tv_tag_group is
     * not searched and the message names recycler_label.
     */
    @NonNull
    public static ItemVoiceLibraryTagGroupBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler_label;
            RecyclerView recyclerLabel = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLabel == null) {
                break missingId;
            }

            id = R.id.tv_tag_group;
            TextView tvTagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvTagGroup == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast assumes a LinearLayout root.
            return new ItemVoiceLibraryTagGroupBinding((LinearLayout) rootView, recyclerLabel,
                    tvTagGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
