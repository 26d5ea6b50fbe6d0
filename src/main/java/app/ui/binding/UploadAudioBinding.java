/*
 * Holds typed references to the views of the activity_upload_audio layout: a status-bar include, a
 * RelativeLayout and a TextView under a LinearLayout root. bind walks the ids include,
 * layout_upload_audio and tv_upload_photo in that order, wrapping the include in a nested
 * StatusBarBinding, and throws for the first one missing. inflate builds the tree and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class UploadAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final RelativeLayout layoutUploadAudio;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvUploadPhoto;

  public UploadAudioBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include,
      @NonNull RelativeLayout layoutUploadAudio, @NonNull LinearLayout main,
      @NonNull TextView tvUploadPhoto) {
    this.rootView = rootView;
    this.include = include;
    this.layoutUploadAudio = layoutUploadAudio;
    this.main = main;
    this.tvUploadPhoto = tvUploadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so the returned root is the layout's
    // own LinearLayout; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_upload_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout_upload_audio;
      RelativeLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadAudio == null) {
        break missingId;
      }

      // The root doubles as main, so main is never looked up by id and can never cause the
      // missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_upload_photo;
      TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      return new UploadAudioBinding((LinearLayout) rootView, binding_include, layoutUploadAudio,
          main, tvUploadPhoto);
    }
    // id still holds the lookup that failed, for example tv_upload_photo when the first two were
    // found, and getResourceName turns it into the text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
