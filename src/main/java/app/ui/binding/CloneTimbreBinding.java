/*
 * Holds typed references to the views of the clone-timbre activity layout so callers avoid
 * repeated id lookups. Either inflate overload loads the layout resource and hands the resulting
 * view to bind. bind finds each required child by id, wraps the nested status bar view in its own
 * binding, and passes everything to the constructor. bind throws NullPointerException naming the
 * first missing id, so a binding only exists once every view was found. All fields are final and
 * set once by the constructor.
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

import com.jalverex.ai.AppResources;

public final class CloneTimbreBinding implements ViewBinding {
    /**
     * Outermost view of the layout; bind sets it by casting the view it was given, so it is the
     * same object as main.
     */
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final EditText editName;
    
    @NonNull
    public final ImageView imgDeleteAudio;
    
    @NonNull
    public final ImageView imgDownload;
    
    @NonNull
    public final ImageView imgHeader;
    
    @NonNull
    public final ImageView imgPlayer;
    
    /**
     * Binding for the nested status bar layout, built by StatusBarBinding.bind from the view with
     * id include rather than the raw view itself.
     */
    @NonNull
    public final StatusBarBinding include;
    
    @NonNull
    public final LinearLayout layoutAudio;
    
    @NonNull
    public final LinearLayout layoutCloneTimbre;
    
    @NonNull
    public final LinearLayout layoutRecordAudio;
    
    @NonNull
    public final LinearLayout layoutUploadAudio;
    
    /**
     * bind assigns this from the cast root view rather than from a child lookup, so it is always
     * identical to root.
     */
    @NonNull
    public final LinearLayout main;
    
    @NonNull
    public final RecyclerView recyclerHeader;
    
    @NonNull
    public final RecyclerView recyclerLabel;
    
    @NonNull
    public final SeekBar seekBar;
    
    @NonNull
    public final TextView tvAddTimbre;
    
    @NonNull
    public final TextView tvLabel;
    
    @NonNull
    public final TextView tvLabelTips;
    
    @NonNull
    public final TextView tvLanguage;
    
    @NonNull
    public final TextView tvLanguageTips;
    
    @NonNull
    public final TextView tvNameTips;
    
    @NonNull
    public final TextView tvNowTime;
    
    @NonNull
    public final TextView tvTotalTime;
    
    /**
     * Stores the given views as they are, with no checks; bind is the path that ensures none are
     * null, so direct callers must supply a real view for every parameter.
     */
    public CloneTimbreBinding(
            @NonNull LinearLayout root,
            @NonNull EditText editName,
            @NonNull ImageView imgDeleteAudio,
            @NonNull ImageView imgDownload,
            @NonNull ImageView imgHeader,
            @NonNull ImageView imgPlayer,
            @NonNull StatusBarBinding include,
            @NonNull LinearLayout layoutAudio,
            @NonNull LinearLayout layoutCloneTimbre,
            @NonNull LinearLayout layoutRecordAudio,
            @NonNull LinearLayout layoutUploadAudio,
            @NonNull LinearLayout main,
            @NonNull RecyclerView recyclerHeader,
            @NonNull RecyclerView recyclerLabel,
            @NonNull SeekBar seekBar,
            @NonNull TextView tvAddTimbre,
            @NonNull TextView tvLabel,
            @NonNull TextView tvLabelTips,
            @NonNull TextView tvLanguage,
            @NonNull TextView tvLanguageTips,
            @NonNull TextView tvNameTips,
            @NonNull TextView tvNowTime,
            @NonNull TextView tvTotalTime) {
        this.root = root;
        this.editName = editName;
        this.imgDeleteAudio = imgDeleteAudio;
        this.imgDownload = imgDownload;
        this.imgHeader = imgHeader;
        this.imgPlayer = imgPlayer;
        this.include = include;
        this.layoutAudio = layoutAudio;
        this.layoutCloneTimbre = layoutCloneTimbre;
        this.layoutRecordAudio = layoutRecordAudio;
        this.layoutUploadAudio = layoutUploadAudio;
        this.main = main;
        this.recyclerHeader = recyclerHeader;
        this.recyclerLabel = recyclerLabel;
        this.seekBar = seekBar;
        this.tvAddTimbre = tvAddTimbre;
        this.tvLabel = tvLabel;
        this.tvLabelTips = tvLabelTips;
        this.tvLanguage = tvLanguage;
        this.tvLanguageTips = tvLanguageTips;
        this.tvNameTips = tvNameTips;
        this.tvNowTime = tvNowTime;
        this.tvTotalTime = tvTotalTime;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static CloneTimbreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * When attachToParent is true, parent must be non-null because addView is called on it without
     * a check.
     */
    @NonNull
    public static CloneTimbreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int __resourceId = AppResources.layout.activity_clone_timbre;
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving attachment to this method; the returned view is then the layout root
        // itself.
        final View root = inflater.inflate(__resourceId, parent, false);
        if (attachToParent) {
            // The root is added before binding, so if bind then throws for a missing view, the
            // root stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Looks up each child in a fixed order via ViewBindings.findChildViewById, which searches the
     * descendants of rootView rather than rootView itself, and stops at the first one that is
     * absent.
     */
    @NonNull
    public static CloneTimbreBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        // Each step writes id before its lookup, so at a break id holds exactly the id that was
        // not found; for example, if edit_name is present but img_delete_audio is not, the message
        // names img_delete_audio.
        missingId: {
            id = AppResources.id.edit_name;
            final EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }
            id = AppResources.id.img_delete_audio;
            final ImageView imgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteAudio == null) {
                break missingId;
            }
            id = AppResources.id.img_download;
            final ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }
            id = AppResources.id.img_header;
            final ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }
            id = AppResources.id.img_player;
            final ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }
            id = AppResources.id.include;
            final View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The nested binding is created as soon as include is found; if a later view is
            // missing, the exception is still thrown and this binding is discarded.
            final StatusBarBinding binding_include = StatusBarBinding.bind(include);
            id = AppResources.id.layout_audio;
            final LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutAudio == null) {
                break missingId;
            }
            id = AppResources.id.layout_clone_timbre;
            final LinearLayout layoutCloneTimbre = ViewBindings.findChildViewById(rootView, id);
            if (layoutCloneTimbre == null) {
                break missingId;
            }
            id = AppResources.id.layout_record_audio;
            final LinearLayout layoutRecordAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecordAudio == null) {
                break missingId;
            }
            id = AppResources.id.layout_upload_audio;
            final LinearLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutUploadAudio == null) {
                break missingId;
            }
            // This is a cast, not a lookup, so main can never be reported missing; a root that is
            // not a LinearLayout fails here with ClassCastException before the remaining lookups
            // run.
            final LinearLayout main = (LinearLayout) rootView;
            id = AppResources.id.recycler_header;
            final RecyclerView recyclerHeader = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHeader == null) {
                break missingId;
            }
            id = AppResources.id.recycler_label;
            final RecyclerView recyclerLabel = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLabel == null) {
                break missingId;
            }
            id = AppResources.id.seek_bar;
            final SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = AppResources.id.tv_add_timbre;
            final TextView tvAddTimbre = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTimbre == null) {
                break missingId;
            }
            id = AppResources.id.tv_label;
            final TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = AppResources.id.tv_label_tips;
            final TextView tvLabelTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTips == null) {
                break missingId;
            }
            id = AppResources.id.tv_language;
            final TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }
            id = AppResources.id.tv_language_tips;
            final TextView tvLanguageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageTips == null) {
                break missingId;
            }
            id = AppResources.id.tv_name_tips;
            final TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTips == null) {
                break missingId;
            }
            id = AppResources.id.tv_now_time;
            final TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNowTime == null) {
                break missingId;
            }
            id = AppResources.id.tv_total_time;
            final TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }
            // Reached only when all twenty-one lookups succeeded; rootView is cast again for root,
            // giving the same object as main.
            return new CloneTimbreBinding((LinearLayout) rootView, editName, imgDeleteAudio,
                    imgDownload, imgHeader, imgPlayer, binding_include, layoutAudio,
                    layoutCloneTimbre, layoutRecordAudio, layoutUploadAudio, main, recyclerHeader,
                    recyclerLabel, seekBar, tvAddTimbre, tvLabel, tvLabelTips, tvLanguage,
                    tvLanguageTips, tvNameTips, tvNowTime, tvTotalTime);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException rather than a dedicated type, so code
        // that guards against a layout mismatch has to catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
