/*
 * Binds one voice library item view: a LinearLayout root, five image views, a nested flag
 * container and four text views. inflate creates the item layout and passes the root to bind. bind
 * finds the ten descendants in a fixed order and fails on the first absent one with a
 * NullPointerException naming it. The root is exposed both as rootView and as layoutItem.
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

/**
 * ViewBinding for item_voice_library_new.xml.
 */
public final class VoiceLibraryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgNationalFlag;

    @NonNull
    public final ImageView imgUse;

    /**
     * This is the same object as rootView. bind assigns it from the root, since findChildViewById
     * does not match the view it starts from.
     */
    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final LinearLayout layoutNationalFlag;

    @NonNull
    public final TextView tvNationalFlag;

    @NonNull
    public final TextView tvTable1;

    @NonNull
    public final TextView tvTable2;

    @NonNull
    public final TextView tvVoiceName;

    /**
     * bind passes the root for both rootView and layoutItem, but the constructor itself accepts
     * any two views and stores them as given.
     */
    public VoiceLibraryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
                                    @NonNull ImageView imgLike, @NonNull ImageView imgMore,
                                    @NonNull ImageView imgNationalFlag, @NonNull ImageView imgUse,
                                    @NonNull LinearLayout layoutItem,
                                    @NonNull LinearLayout layoutNationalFlag,
                                    @NonNull TextView tvNationalFlag, @NonNull TextView tvTable1,
                                    @NonNull TextView tvTable2, @NonNull TextView tvVoiceName) {
        this.rootView = rootView;
        this.imgHeader = imgHeader;
        this.imgLike = imgLike;
        this.imgMore = imgMore;
        this.imgNationalFlag = imgNationalFlag;
        this.imgUse = imgUse;
        this.layoutItem = layoutItem;
        this.layoutNationalFlag = layoutNationalFlag;
        this.tvNationalFlag = tvNationalFlag;
        this.tvTable1 = tvTable1;
        this.tvTable2 = tvTable2;
        this.tvVoiceName = tvVoiceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params. A caller that adds the item
     * itself should pass false; passing true adds it here and needs a non-null parent.
     */
    @NonNull
    public static VoiceLibraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_voice_library_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceLibraryItemBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the id whose lookup
        // came back null.
        int id;
        missingId: {
            id = AppResources.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }
            id = AppResources.id.img_like;
            ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }
            id = AppResources.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }
            id = AppResources.id.img_national_flag;
            ImageView imgNationalFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgNationalFlag == null) {
                break missingId;
            }
            id = AppResources.id.img_use;
            ImageView imgUse = ViewBindings.findChildViewById(rootView, id);
            if (imgUse == null) {
                break missingId;
            }
            // The root is cast here, after the five image lookups. A root that is not a
            // LinearLayout therefore fails with ClassCastException only once those five were
            // found.
            LinearLayout layoutItem = (LinearLayout) rootView;
            id = AppResources.id.layout_national_flag;
            LinearLayout layoutNationalFlag = ViewBindings.findChildViewById(rootView, id);
            if (layoutNationalFlag == null) {
                break missingId;
            }
            id = AppResources.id.tv_national_flag;
            TextView tvNationalFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvNationalFlag == null) {
                break missingId;
            }
            // tv_table_1 and tv_table_2 are separate ids. If only tv_table_2 is absent, the break
            // happens on the next step and the message names tv_table_2.
            id = AppResources.id.tv_table_1;
            TextView tvTable1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTable1 == null) {
                break missingId;
            }
            id = AppResources.id.tv_table_2;
            TextView tvTable2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTable2 == null) {
                break missingId;
            }
            id = AppResources.id.tv_voice_name;
            TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceName == null) {
                break missingId;
            }
            // The root is cast a second time here, and both casts yield the same object, so
            // rootView and layoutItem are equal by reference.
            return new VoiceLibraryItemBinding((LinearLayout) rootView, imgHeader, imgLike, imgMore, imgNationalFlag, imgUse, layoutItem, layoutNationalFlag, tvNationalFlag, tvTable1, tvTable2, tvVoiceName);
        }
        // If img_like is missing, id still holds img_like's id from its step. The message then
        // reads "Missing required view with ID: " followed by a name of the form
        // package:id/img_like.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here signals a layout that lacks a required id, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
