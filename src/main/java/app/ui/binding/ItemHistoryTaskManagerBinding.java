/*
 * Binds the task-manager history item layout: a LinearLayout root with a file image, an audio
 * LinearLayout and text views for the speech text, task id and task status. inflate produces the
 * views from the resource and hands the root to bind, which checks each child by id and returns
 * them together. A missing child ends binding with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryTaskManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final TextView tvSpeechText;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskStatus;

  /**
   * Fields are set once here and are final, so a binding always refers to the views it was created
   * with.
   */
  public ItemHistoryTaskManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFile, @NonNull LinearLayout layoutAudio,
      @NonNull TextView tvSpeechText, @NonNull TextView tvTaskId,
      @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.layoutAudio = layoutAudio;
    this.tvSpeechText = tvSpeechText;
    this.tvTaskId = tvTaskId;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTaskManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row is neither sized for a container nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTaskManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the code below instead of by LayoutInflater, so the view handed to bind
    // is the layout root, never parent.
    View root = inflater.inflate(R.layout.item_history_task_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTaskManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      // layoutAudio is a nested LinearLayout distinct from rootView; both are LinearLayout, but
      // only this one comes from a lookup.
      id = R.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.tv_speech_text;
      TextView tvSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechText == null) {
        break missingId;
      }

      id = R.id.tv_task_id;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      return new ItemHistoryTaskManagerBinding((LinearLayout) rootView, imgFile, layoutAudio,
          tvSpeechText, tvTaskId, tvTaskStatus);
    }
    // getResourceName gives the full name, such as package:id/tv_task_status when the status view
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
