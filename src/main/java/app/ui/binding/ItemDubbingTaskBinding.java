/*
 * Provides typed references to nine required child views of one layout with a LinearLayout root.
 * inflate creates the view tree without attaching, adds it to the parent only when requested, and
 * passes the root to bind. bind searches for the children by ID in a fixed order and stops at the
 * first one missing. It then throws a NullPointerException whose message is built from that ID's
 * resource name, so no binding is returned with an absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ItemDubbingTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ImageView imgSpeakerHeader;
    @NonNull
    public final ImageView imgSrc;
    @NonNull
    public final ImageView imgTgt;
    @NonNull
    public final LinearLayout layoutCharacter;
    @NonNull
    public final RelativeLayout layoutPlayer;
    @NonNull
    public final TextView tvInputText;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvSpeakerName;

    /**
     * The constructor stores whatever it is given without checks; bind is what guarantees each
     * view came from the same root.
     */
    public ItemDubbingTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore, @NonNull ImageView imgSpeakerHeader, @NonNull ImageView imgSrc, @NonNull ImageView imgTgt, @NonNull LinearLayout layoutCharacter, @NonNull RelativeLayout layoutPlayer, @NonNull TextView tvInputText, @NonNull TextView tvPosition, @NonNull TextView tvSpeakerName) {
        this.rootView = rootView;
        this.imgMore = imgMore;
        this.imgSpeakerHeader = imgSpeakerHeader;
        this.imgSrc = imgSrc;
        this.imgTgt = imgTgt;
        this.layoutCharacter = layoutCharacter;
        this.layoutPlayer = layoutPlayer;
        this.tvInputText = tvInputText;
        this.tvPosition = tvPosition;
        this.tvSpeakerName = tvSpeakerName;
    }

    @NonNull
    public static ItemDubbingTaskBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress. After a break, it identifies the absent view for the
        // message built after the block.
        int id = AppResources.id.img_more;
        // All nine lookups share this labeled block, so one error path serves every missing ID.
        missingId:
        {
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = AppResources.id.img_speaker_header;
            ImageView imgSpeakerHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgSpeakerHeader == null) {
                break missingId;
            }

            id = AppResources.id.img_src;
            ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
            if (imgSrc == null) {
                break missingId;
            }

            id = AppResources.id.img_tgt;
            ImageView imgTgt = ViewBindings.findChildViewById(rootView, id);
            if (imgTgt == null) {
                break missingId;
            }

            id = AppResources.id.layout_character;
            // layoutCharacter is a descendant LinearLayout found by ID, distinct from the root
            // LinearLayout.
            LinearLayout layoutCharacter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCharacter == null) {
                break missingId;
            }

            id = AppResources.id.layout_player;
            RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }

            id = AppResources.id.tv_input_text;
            TextView tvInputText = ViewBindings.findChildViewById(rootView, id);
            if (tvInputText == null) {
                break missingId;
            }

            id = AppResources.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = AppResources.id.tv_speaker_name;
            TextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakerName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ItemDubbingTaskBinding((LinearLayout) rootView, imgMore, imgSpeakerHeader, imgSrc, imgTgt, layoutCharacter, layoutPlayer, tvInputText, tvPosition, tvSpeakerName);
        }
        // The resource name of the missing ID goes into the message, and getResourceName throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDubbingTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, giving a detached root with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDubbingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the inflater returns the layout's own root and uses parent only for
        // layout params.
        View root = inflater.inflate(AppResources.layout.item_dubbing_task, parent, false);

        if (attachToParent) {
            // This dereferences parent, so callers passing true must also pass a non-null parent.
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
