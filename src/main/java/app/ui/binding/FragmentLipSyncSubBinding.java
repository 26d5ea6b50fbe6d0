/*
 * Binds the fragment_lip_sync_sub layout, whose LinearLayout root holds a Banner, an EditText,
 * image views, LinearLayout sections, two RecyclerViews, a SmartRefreshLayout, a SeekBar and a set
 * of TextViews. inflate builds the view tree and hands its root to bind, which looks up 27
 * children by id, one after another. The binding is constructed only when every one of them is
 * found. The first absent id ends the sequence with a NullPointerException that names it, so
 * holders of a binding can use each field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;
import com.jalverex.ai.R;

public final class FragmentLipSyncSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Typed with the pager2banner library's Banner, so the view with id banner must be that class
     * or a subclass of it.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imgDeleteAudio;
    @NonNull
    public final ImageView imgDownloadAudio;
    @NonNull
    public final ImageView imgEditClear;
    @NonNull
    public final ImageView imgPlayer;
    /**
     * The eight LinearLayout fields are direct references into the inflated tree, so a change made
     * through them, such as to visibility, alters the displayed layout itself.
     */
    @NonNull
    public final LinearLayout layoutAudio;
    @NonNull
    public final LinearLayout layoutLanguageAudio;
    @NonNull
    public final LinearLayout layoutRecordAudio;
    @NonNull
    public final LinearLayout layoutResultAudio;
    @NonNull
    public final LinearLayout layoutSelectAudio;
    @NonNull
    public final LinearLayout layoutText;
    @NonNull
    public final LinearLayout layoutUploadAudio;
    @NonNull
    public final LinearLayout layoutVoice;
    @NonNull
    public final RecyclerView recyclerScreen;
    @NonNull
    public final RecyclerView recyclerVoice;
    /**
     * Likewise, this view must be a SmartRefreshLayout from the scwang library for bind to
     * succeed.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvAvatarTips;
    @NonNull
    public final TextView tvGenerate;
    @NonNull
    public final TextView tvLanguageAudio;
    @NonNull
    public final TextView tvLanguageText;
    @NonNull
    public final TextView tvNowTime;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvTypeAudio;
    @NonNull
    public final TextView tvTypeText;

    /**
     * Takes the root plus 27 child views in the same order as the fields and the lookups in bind;
     * it stores them without any checks, so the non-null guarantee comes from bind.
     */
    public FragmentLipSyncSubBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
                                     @NonNull EditText editText, @NonNull ImageView imgDeleteAudio,
                                     @NonNull ImageView imgDownloadAudio, @NonNull ImageView imgEditClear,
                                     @NonNull ImageView imgPlayer, @NonNull LinearLayout layoutAudio,
                                     @NonNull LinearLayout layoutLanguageAudio,
                                     @NonNull LinearLayout layoutRecordAudio,
                                     @NonNull LinearLayout layoutResultAudio, @NonNull LinearLayout layoutSelectAudio,
                                     @NonNull LinearLayout layoutText, @NonNull LinearLayout layoutUploadAudio,
                                     @NonNull LinearLayout layoutVoice, @NonNull RecyclerView recyclerScreen,
                                     @NonNull RecyclerView recyclerVoice, @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull SeekBar seekBar, @NonNull TextView tvAvatarTips,
                                     @NonNull TextView tvGenerate, @NonNull TextView tvLanguageAudio,
                                     @NonNull TextView tvLanguageText, @NonNull TextView tvNowTime,
                                     @NonNull TextView tvNumber, @NonNull TextView tvTotalTime,
                                     @NonNull TextView tvTypeAudio, @NonNull TextView tvTypeText) {
        this.root = rootView;
        this.banner = banner;
        this.editText = editText;
        this.imgDeleteAudio = imgDeleteAudio;
        this.imgDownloadAudio = imgDownloadAudio;
        this.imgEditClear = imgEditClear;
        this.imgPlayer = imgPlayer;
        this.layoutAudio = layoutAudio;
        this.layoutLanguageAudio = layoutLanguageAudio;
        this.layoutRecordAudio = layoutRecordAudio;
        this.layoutResultAudio = layoutResultAudio;
        this.layoutSelectAudio = layoutSelectAudio;
        this.layoutText = layoutText;
        this.layoutUploadAudio = layoutUploadAudio;
        this.layoutVoice = layoutVoice;
        this.recyclerScreen = recyclerScreen;
        this.recyclerVoice = recyclerVoice;
        this.refreshLayout = refreshLayout;
        this.seekBar = seekBar;
        this.tvAvatarTips = tvAvatarTips;
        this.tvGenerate = tvGenerate;
        this.tvLanguageAudio = tvLanguageAudio;
        this.tvLanguageText = tvLanguageText;
        this.tvNowTime = tvNowTime;
        this.tvNumber = tvNumber;
        this.tvTotalTime = tvTotalTime;
        this.tvTypeAudio = tvTypeAudio;
        this.tvTypeText = tvTypeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received as rootView.
        return root;
    }

    @NonNull
    public static FragmentLipSyncSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a free-standing view tree with no parent, so the root gets no layout params from
        // a container until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLipSyncSubBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater create layout params for the root, while passing
        // false defers attaching; when attachToParent is true, parent must be non-null because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_lip_sync_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLipSyncSubBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block with id still set to the view it
        // was seeking, while success returns from inside it, so the code after the block runs only
        // on failure.
        missingId:
        {
            id = R.id.banner;
            // findChildViewById is generic, so the cast to Banner happens at this assignment; a
            // view with the right id but a different class throws ClassCastException here instead
            // of producing the missing-id message.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The four ImageView lookups run next; a missing img_delete_audio is reported even
            // when banner and edit_text were found, since those results are dropped once the block
            // is left.
            id = R.id.img_delete_audio;
            ImageView imgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteAudio == null) {
                break missingId;
            }

            id = R.id.img_download_audio;
            ImageView imgDownloadAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadAudio == null) {
                break missingId;
            }

            id = R.id.img_edit_clear;
            ImageView imgEditClear = ViewBindings.findChildViewById(rootView, id);
            if (imgEditClear == null) {
                break missingId;
            }

            id = R.id.img_player;
            ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }

            // The eight LinearLayout lookups from layout_audio to layout_voice follow the
            // alphabetical id order used throughout, and that order decides which id is reported
            // when several are absent: with both layout_text and layout_voice missing, only
            // layout_text appears in the message.
            id = R.id.layout_audio;
            LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutAudio == null) {
                break missingId;
            }

            id = R.id.layout_language_audio;
            LinearLayout layoutLanguageAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguageAudio == null) {
                break missingId;
            }

            id = R.id.layout_record_audio;
            LinearLayout layoutRecordAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecordAudio == null) {
                break missingId;
            }

            id = R.id.layout_result_audio;
            LinearLayout layoutResultAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutResultAudio == null) {
                break missingId;
            }

            id = R.id.layout_select_audio;
            LinearLayout layoutSelectAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectAudio == null) {
                break missingId;
            }

            id = R.id.layout_text;
            LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
            if (layoutText == null) {
                break missingId;
            }

            id = R.id.layout_upload_audio;
            LinearLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutUploadAudio == null) {
                break missingId;
            }

            id = R.id.layout_voice;
            LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutVoice == null) {
                break missingId;
            }

            // Both lists are plain RecyclerView lookups; no adapter or layout manager is set here,
            // so whoever holds the binding must attach them before any items show.
            id = R.id.recycler_screen;
            RecyclerView recyclerScreen = ViewBindings.findChildViewById(rootView, id);
            if (recyclerScreen == null) {
                break missingId;
            }

            id = R.id.recycler_voice;
            RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVoice == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The seek bar is matched by its id seek_bar; a view nested deeper in the tree is
            // still found, because the search covers the descendants of rootView's children.
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The nine TextView lookups close the sequence, so a layout that lacks an early view
            // such as banner never reaches them.
            id = R.id.tv_avatar_tips;
            TextView tvAvatarTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarTips == null) {
                break missingId;
            }

            id = R.id.tv_generate;
            TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerate == null) {
                break missingId;
            }

            id = R.id.tv_language_audio;
            TextView tvLanguageAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageAudio == null) {
                break missingId;
            }

            id = R.id.tv_language_text;
            TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageText == null) {
                break missingId;
            }

            id = R.id.tv_now_time;
            TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNowTime == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.tv_type_audio;
            TextView tvTypeAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAudio == null) {
                break missingId;
            }

            // This is the last lookup; if only tv_type_text is absent, all 26 earlier views are
            // found and then discarded, and the message names tv_type_text.
            id = R.id.tv_type_text;
            TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeText == null) {
                break missingId;
            }

            // Runs only after all 27 lookups have succeeded; the cast of rootView to LinearLayout
            // is the one check left, and it throws ClassCastException for any other root type.
            return new FragmentLipSyncSubBinding((LinearLayout) rootView, banner, editText, imgDeleteAudio,
                    imgDownloadAudio, imgEditClear, imgPlayer, layoutAudio, layoutLanguageAudio, layoutRecordAudio,
                    layoutResultAudio, layoutSelectAudio, layoutText, layoutUploadAudio, layoutVoice, recyclerScreen,
                    recyclerVoice, refreshLayout, seekBar, tvAvatarTips, tvGenerate, tvLanguageAudio, tvLanguageText,
                    tvNowTime, tvNumber, tvTotalTime, tvTypeAudio, tvTypeText);
        }
        // getResourceName turns the numeric id into a readable name. For example, a missing seek
        // bar is reported as com.jalverex.ai:id/seek_bar instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of inflate need no try block; it passes out of
        // inflate unchanged, and no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
