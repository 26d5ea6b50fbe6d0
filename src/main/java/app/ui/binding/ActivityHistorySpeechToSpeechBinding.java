/*
 * Gathers the views of the activity_history_speech_to_speech layout into one object so callers
 * reach them without their own lookups. Either inflate overload turns the layout into a view tree
 * and hands its root to bind. bind can also be called on a tree inflated elsewhere. It finds each
 * required child by id in a fixed order and passes them all to the constructor, stopping at the
 * first absent id and reporting it by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ActivityHistorySpeechToSpeechBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; bind casts the view it was given to
     * LinearLayout, so a root of another type fails with a ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView imgPlayer;

    /**
     * Holds the nested binding that StatusBarBinding.bind built from the child with id include,
     * not the raw view, so the included layout's views are reached through this object.
     */
    @NonNull
    public final StatusBarBinding include;

    /**
     * Set from the same root view as rootView, so both fields refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvEmotion;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNowTime;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSourceText;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTimbreName;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvTranscription;

    @NonNull
    public final TextView tvVolume;

    public ActivityHistorySpeechToSpeechBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgDownload, @NonNull ImageView imgHeader,
            @NonNull ImageView imgPlayer, @NonNull StatusBarBinding include,
            @NonNull LinearLayout main, @NonNull SeekBar seekBar, @NonNull TextView tvEmotion,
            @NonNull TextView tvLanguage, @NonNull TextView tvNowTime,
            @NonNull TextView tvOriginal, @NonNull TextView tvShare,
            @NonNull TextView tvSourceText, @NonNull TextView tvSpeed, @NonNull TextView tvText,
            @NonNull TextView tvTimbreName, @NonNull TextView tvTotalTime,
            @NonNull TextView tvTranscription, @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.imgDownload = imgDownload;
        this.imgHeader = imgHeader;
        this.imgPlayer = imgPlayer;
        this.include = include;
        this.main = main;
        this.seekBar = seekBar;
        this.tvEmotion = tvEmotion;
        this.tvLanguage = tvLanguage;
        this.tvNowTime = tvNowTime;
        this.tvOriginal = tvOriginal;
        this.tvShare = tvShare;
        this.tvSourceText = tvSourceText;
        this.tvSpeed = tvSpeed;
        this.tvText = tvText;
        this.tvTimbreName = tvTimbreName;
        this.tvTotalTime = tvTotalTime;
        this.tvTranscription = tvTranscription;
        this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere until the caller adds getRoot().
     */
    @NonNull
    public static ActivityHistorySpeechToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so that bind receives the layout's own root rather than the
     * parent, while a non-null parent still lets the inflater derive the root's layout params.
     * When attachToParent is true the root is added with addView afterwards, which requires a
     * non-null parent.
     */
    @NonNull
    public static ActivityHistorySpeechToSpeechBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history_speech_to_speech, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first id not found ends the labelled block, so only that one is named and later missing
     * views go unreported until it is present. Example: if tv_share is absent, id still holds
     * R.id.tv_share at the break. getResourceName turns it into a name ending in id/tv_share, and
     * the message is "Missing required view with ID: " followed by that name.
     */
    @NonNull
    public static ActivityHistorySpeechToSpeechBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.img_download;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.img_player;
            ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }

            // Looked up as a plain View because only the binding built from it is stored.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            StatusBarBinding binding_include = StatusBarBinding.bind(include);

            // The root itself serves as main, so it needs no lookup or null check; this cast runs
            // before the remaining lookups, so a root of the wrong type fails here even when later
            // views are missing.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_emotion;
            TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotion == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_now_time;
            TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNowTime == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_source_text;
            TextView tvSourceText = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceText == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_timbre_name;
            TextView tvTimbreName = ViewBindings.findChildViewById(rootView, id);
            if (tvTimbreName == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.tv_transcription;
            TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
            if (tvTranscription == null) {
                break missingId;
            }

            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, which is what lets every field
            // be marked non-null.
            return new ActivityHistorySpeechToSpeechBinding((LinearLayout) rootView, imgDownload,
                    imgHeader, imgPlayer, binding_include, main, seekBar, tvEmotion, tvLanguage,
                    tvNowTime, tvOriginal, tvShare, tvSourceText, tvSpeed, tvText, tvTimbreName,
                    tvTotalTime, tvTranscription, tvVolume);
        }
        // Reached only through a break, with id left at the lookup that failed; throwing here
        // means bind never returns a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
