/*
 * Holds direct references to the seven views of a video task history item under a LinearLayout
 * root, so list code can set the image, the texts and the RelativeLayout area without repeated
 * lookups. Inflation runs through bind, which checks each child in a fixed order inside a labeled
 * block and hands them to the constructor only when every one was found. The first null leaves the
 * block, so at most one missing id is ever reported, even when several views are absent.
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

public final class HistoryTaskVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RelativeLayout layoutMoreOperations;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Stores the views as given without checking them; the non-null annotations hold only because
   * bind calls this after every lookup succeeded.
   */
  public HistoryTaskVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVideo,
      @NonNull RelativeLayout layoutMoreOperations, @NonNull TextView tvTargetText,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime, @NonNull TextView tvType,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.layoutMoreOperations = layoutMoreOperations;
    this.tvTargetText = tvTargetText;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvType = tvType;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTaskVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTaskVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, but never attached by the inflater; the
    // check below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_task_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTaskVideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both img_video and tv_type are
      // absent, only img_video appears in the message.
      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.layout_more_operations;
      RelativeLayout layoutMoreOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOperations == null) {
        break missingId;
      }

      id = R.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast assumes a
      // LinearLayout and throws ClassCastException otherwise.
      return new HistoryTaskVideoBinding((LinearLayout) rootView, imgVideo, layoutMoreOperations,
          tvTargetText, tvTaskStatus, tvTaskTime, tvType, tvVideoTime);
    }
    // With tv_task_time absent, id is that id, so the message ends in its full resource name,
    // package:id/tv_task_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
