/*
 * Binds the dialog_voice_cloned layout, giving typed access to its LinearLayout root, a tips image
 * and two LinearLayouts for recording and uploading audio. inflate builds the tree and delegates
 * to bind, which looks up the three children by id and throws if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class VoiceClonedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgVoiceCloneTips;

    @NonNull
    public final LinearLayout layoutRecordAudio;

    @NonNull
    public final LinearLayout layoutUploadAudio;

    public VoiceClonedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoiceCloneTips, @NonNull LinearLayout layoutRecordAudio, @NonNull LinearLayout layoutUploadAudio) {
        this.rootView = rootView;
        this.imgVoiceCloneTips = imgVoiceCloneTips;
        this.layoutRecordAudio = layoutRecordAudio;
        this.layoutUploadAudio = layoutUploadAudio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VoiceClonedBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the error path reports the view that failed.
        // When layout_record_audio is missing, for example, layout_upload_audio is never searched.
        missingId:
        {
            id = R.id.img_voice_clone_tips;
            ImageView imgVoiceCloneTips = ViewBindings.findChildViewById(rootView, id);
            if (imgVoiceCloneTips != null) {
                id = R.id.layout_record_audio;
                LinearLayout layoutRecordAudio = ViewBindings.findChildViewById(rootView, id);
                if (layoutRecordAudio != null) {
                    id = R.id.layout_upload_audio;
                    LinearLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
                    if (layoutUploadAudio != null) {
                        // Only reached when all three lookups succeeded; the cast requires a
                        // LinearLayout root.
                        return new VoiceClonedBinding((LinearLayout) rootView, imgVoiceCloneTips, layoutRecordAudio, layoutUploadAudio);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VoiceClonedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return VoiceClonedBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceClonedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_voice_cloned, parent, false);
        // attachToParent true needs a non-null parent. The root is added after inflation, so the
        // returned view stays the layout root.
        if (attachToParent) {
            parent.addView(root);
        }

        return VoiceClonedBinding.bind(root);
    }
}
