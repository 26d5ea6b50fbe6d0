/*
 * Holds typed references to the views of one inflated layout, so callers reach them without
 * repeated lookups. Both inflate overloads inflate without attaching. When asked, they add the
 * root to the parent themselves, then hand the root to bind. bind looks up each required child by
 * ID in a fixed order and throws a NullPointerException naming the first missing ID. The nested
 * include view is wrapped in its own StatusBarBinding, and the root is stored twice, as rootView
 * and as main.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ActivityTalsaLiaAudioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgDeleteAudio;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final ImageView imgPlayer;
    /**
     * This is the binding for the nested layout, built from the view found under the include ID
     * rather than being that view itself.
     */
    @NonNull
    public final StatusBarBinding include;
    @NonNull
    public final RelativeLayout layoutUploadPhoto;
    /**
     * This is the same object as rootView; bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvGenerate;
    @NonNull
    public final TextView tvNowTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvUploadPhoto;

    public ActivityTalsaLiaAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDeleteAudio, @NonNull ImageView imgPhoto, @NonNull ImageView imgPlayer, @NonNull StatusBarBinding include, @NonNull RelativeLayout layoutUploadPhoto, @NonNull LinearLayout main, @NonNull SeekBar seekBar, @NonNull TextView tvGenerate, @NonNull TextView tvNowTime, @NonNull TextView tvTotalTime, @NonNull TextView tvUploadPhoto) {
        this.rootView = rootView;
        this.imgDeleteAudio = imgDeleteAudio;
        this.imgPhoto = imgPhoto;
        this.imgPlayer = imgPlayer;
        this.include = include;
        this.layoutUploadPhoto = layoutUploadPhoto;
        this.main = main;
        this.seekBar = seekBar;
        this.tvGenerate = tvGenerate;
        this.tvNowTime = tvNowTime;
        this.tvTotalTime = tvTotalTime;
        this.tvUploadPhoto = tvUploadPhoto;
    }

    @NonNull
    public static ActivityTalsaLiaAudioBinding bind(@NonNull View rootView) {

        // id is updated before every lookup, so after any break it still holds the ID that was not
        // found. For example, if img_photo is missing, the message names img_photo and not
        // img_delete_audio.
        int id = AppResources.id.img_delete_audio;
        // The labeled block lets each failed lookup jump to the single error path after it instead
        // of repeating the throw.
        missingId:
        {
            ImageView imgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteAudio == null) {
                break missingId;
            }

            id = AppResources.id.img_photo;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = AppResources.id.img_player;
            ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }

            id = AppResources.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            // The included view is wrapped before the later lookups run, so anything this call
            // throws surfaces before the later IDs of this layout are checked.
            StatusBarBinding binding_include = StatusBarBinding.bind(include);
            id = AppResources.id.layout_upload_photo;
            RelativeLayout layoutUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutUploadPhoto == null) {
                break missingId;
            }

            // The root itself serves as main; the cast throws ClassCastException if the layout's
            // root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = AppResources.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = AppResources.id.tv_generate;
            TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerate == null) {
                break missingId;
            }

            id = AppResources.id.tv_now_time;
            TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNowTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_upload_photo;
            TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadPhoto == null) {
                break missingId;
            }

            return new ActivityTalsaLiaAudioBinding((LinearLayout) rootView, imgDeleteAudio, imgPhoto, imgPlayer, binding_include, layoutUploadPhoto, main, seekBar, tvGenerate, tvNowTime, tvTotalTime, tvUploadPhoto);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and it
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTalsaLiaAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalsaLiaAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the inflater only uses parent to build layout
        // params. Attaching is handled separately below so that bind still receives the layout's
        // own root.
        View root = inflater.inflate(AppResources.layout.activity_photo_talk_audio, parent, false);

        if (attachToParent) {
            // parent is dereferenced whenever attachToParent is true, so callers must pass a
            // non-null parent in that case.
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
