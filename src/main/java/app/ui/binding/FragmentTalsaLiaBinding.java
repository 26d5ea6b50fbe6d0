/*
 * Holds typed references to the views of the fragment_photo_talk layout: a photo ImageView, four
 * container layouts and one TextView. inflate creates the layout and passes its root to bind. bind
 * looks up six children by ID in a fixed order, throws on the first that is absent, and otherwise
 * builds the instance with every field final. getRoot returns the same LinearLayout the views were
 * found under.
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

import com.jalverex.ai.R;

public final class FragmentTalsaLiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layoutInputText;

  @NonNull
  public final LinearLayout layoutRecordAudio;

  @NonNull
  public final LinearLayout layoutUploadAudio;

  /**
   * A RelativeLayout, unlike the three LinearLayout fields above; bind's lookup is typed to it, so
   * changing this view's class in the layout means changing this field too.
   */
  @NonNull
  public final RelativeLayout layoutUploadPhoto;

  @NonNull
  public final TextView tvUploadPhoto;

  public FragmentTalsaLiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout layoutInputText, @NonNull LinearLayout layoutRecordAudio,
      @NonNull LinearLayout layoutUploadAudio, @NonNull RelativeLayout layoutUploadPhoto,
      @NonNull TextView tvUploadPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutInputText = layoutInputText;
    this.layoutRecordAudio = layoutRecordAudio;
    this.layoutUploadAudio = layoutUploadAudio;
    this.layoutUploadPhoto = layoutUploadPhoto;
    this.tvUploadPhoto = tvUploadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalsaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalsaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root needs attachToRoot false; when attachToParent is true, the root is
    // added to parent by hand after inflation.
    View root = inflater.inflate(R.layout.fragment_photo_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalsaLiaBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if img_photo and layout_input_text are found but
    // layout_record_audio is not, the break leaves id at R.id.layout_record_audio and that name
    // goes into the exception.
    int id;
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_input_text;
      LinearLayout layoutInputText = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputText == null) {
        break missingId;
      }

      id = R.id.layout_record_audio;
      LinearLayout layoutRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordAudio == null) {
        break missingId;
      }

      id = R.id.layout_upload_audio;
      LinearLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadAudio == null) {
        break missingId;
      }

      id = R.id.layout_upload_photo;
      RelativeLayout layoutUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo;
      TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      return new FragmentTalsaLiaBinding((LinearLayout) rootView, imgPhoto, layoutInputText,
          layoutRecordAudio, layoutUploadAudio, layoutUploadPhoto, tvUploadPhoto);
    }
    // getResourceName gives the package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
