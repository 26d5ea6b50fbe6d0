/*
 * Binds the five required child views of one layout, whose root is a LinearLayout, into final
 * fields. inflate creates the tree detached, attaches it to the parent only on request, then
 * delegates to bind. bind finds each child by ID in turn and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ItemDubbingCharacterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgHeader;
    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final TextView tvCharacterName;
    @NonNull
    public final TextView tvVoiceName;

    public ItemDubbingCharacterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete, @NonNull ImageView imgHeader, @NonNull LinearLayout layoutDelete, @NonNull TextView tvCharacterName, @NonNull TextView tvVoiceName) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgHeader = imgHeader;
        this.layoutDelete = layoutDelete;
        this.tvCharacterName = tvCharacterName;
        this.tvVoiceName = tvVoiceName;
    }

    @NonNull
    public static ItemDubbingCharacterBinding bind(@NonNull View rootView) {

        // id starts at the first lookup and is advanced before each later one, so it always names
        // the view currently being searched for.
        int id = AppResources.id.img_delete;
        // Breaking out of this labeled block is the only way to reach the error code below;
        // success returns from inside it.
        missingId:
        {
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = AppResources.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = AppResources.id.layout_delete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = AppResources.id.tv_character_name;
            TextView tvCharacterName = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacterName == null) {
                break missingId;
            }

            id = AppResources.id.tv_voice_name;
            TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceName == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ItemDubbingCharacterBinding((LinearLayout) rootView, imgDelete, imgHeader, layoutDelete, tvCharacterName, tvVoiceName);
        }
        // At this point id holds the failing ID; getResourceName converts it for the message and
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDubbingCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses no parent and no attachment, so the returned root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDubbingCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false so that it, not the parent, is returned and
        // passed to bind.
        View root = inflater.inflate(AppResources.layout.item_dubbing_character, parent, false);

        // Attaching here requires a non-null parent, since addView is called on it directly.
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
