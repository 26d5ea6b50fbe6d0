/*
 * Gathers the views of the fragment_text_sub layout into one object with a LinearLayout root: an
 * edit field, two RecyclerViews, a SmartRefreshLayout, a seek bar, and several image and text
 * views. inflate builds the tree and defers to bind. bind looks up seventeen child ids in order
 * and, only if all are found, passes them with the root to the constructor. The first absent id
 * stops the search and is reported by resource name in a NullPointerException, so no partly filled
 * binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalverex.ai.R;

public final class FragmentTextSubBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgAudioHead;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgEditClear;

    @NonNull
    public final ImageView imgPlayer;

    /**
     * Found by its own id, so it is a container inside the tree, distinct from rootView even
     * though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout layoutAudio;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerScreen;

    @NonNull
    public final RecyclerView recyclerVoice;

    /**
     * findChildViewById returns the view as the declared type, so a view with this id that is not
     * a SmartRefreshLayout fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvGenerate;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNowTime;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTotalTime;

    public FragmentTextSubBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull EditText editText, @NonNull ImageView imgAudioHead,
            @NonNull ImageView imgDownload, @NonNull ImageView imgEditClear,
            @NonNull ImageView imgPlayer, @NonNull LinearLayout layoutAudio,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerScreen,
            @NonNull RecyclerView recyclerVoice, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull SeekBar seekBar, @NonNull TextView tvGenerate, @NonNull TextView tvLanguage,
            @NonNull TextView tvNowTime, @NonNull TextView tvNumber, @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.editText = editText;
        this.imgAudioHead = imgAudioHead;
        this.imgDownload = imgDownload;
        this.imgEditClear = imgEditClear;
        this.imgPlayer = imgPlayer;
        this.layoutAudio = layoutAudio;
        this.nestedScrollView = nestedScrollView;
        this.recyclerScreen = recyclerScreen;
        this.recyclerVoice = recyclerVoice;
        this.refreshLayout = refreshLayout;
        this.seekBar = seekBar;
        this.tvGenerate = tvGenerate;
        this.tvLanguage = tvLanguage;
        this.tvNowTime = tvNowTime;
        this.tvNumber = tvNumber;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root gets no container layout params and is not attached anywhere.
     */
    @NonNull
    public static FragmentTextSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's root; a true attachToParent adds
        // the root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_text_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from app_bar to tv_total_time, and the first failure skips all later ones.
     * Example: if img_player is absent, app_bar through img_edit_clear have already been found. id
     * is left at R.id.img_player when the block is left, layout_audio and the rest are never
     * searched, and the message names img_player.
     */
    @NonNull
    public static FragmentTextSubBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.img_audio_head;
            ImageView imgAudioHead = ViewBindings.findChildViewById(rootView, id);
            if (imgAudioHead == null) {
                break missingId;
            }

            id = R.id.img_download;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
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

            id = R.id.layout_audio;
            LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutAudio == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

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

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_generate;
            TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerate == null) {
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

            // Reached only after all seventeen lookups succeed; the root cast assumes the layout's
            // root is a LinearLayout.
            return new FragmentTextSubBinding((LinearLayout) rootView, appBar, editText,
                    imgAudioHead, imgDownload, imgEditClear, imgPlayer, layoutAudio,
                    nestedScrollView, recyclerScreen, recyclerVoice, refreshLayout, seekBar,
                    tvGenerate, tvLanguage, tvNowTime, tvNumber, tvTotalTime);
        }
        // id still holds the failed lookup's value, turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
