/*
 * Binds the audio sub-fragment layout, a LinearLayout root holding two LinearLayout children.
 * inflate turns the layout resource into views and calls bind, which looks up both children by id
 * and stores them with the root in public final fields. A child that is absent makes bind throw a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class FragmentAudioSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecordAudio;

  @NonNull
  public final LinearLayout layoutUploadAudio;

  public FragmentAudioSubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRecordAudio, @NonNull LinearLayout layoutUploadAudio) {
    this.rootView = rootView;
    this.layoutRecordAudio = layoutRecordAudio;
    this.layoutUploadAudio = layoutUploadAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so attaching, when asked for, is done by addView below; that
    // path needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_audio_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSubBinding bind(@NonNull View rootView) {
    int id;
    // layout_record_audio is checked before layout_upload_audio, so if both are missing the
    // message names only layout_record_audio.
    missingId: {
      id = AppResources.id.layout_record_audio;
      LinearLayout layoutRecordAudio = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (layoutRecordAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_upload_audio;
      LinearLayout layoutUploadAudio = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (layoutUploadAudio == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAudioSubBinding((LinearLayout) rootView, layoutRecordAudio,
          layoutUploadAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
