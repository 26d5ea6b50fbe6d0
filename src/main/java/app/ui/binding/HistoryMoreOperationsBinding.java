/*
 * Binds the more-operations dialog layout, which has an ImageView, three LinearLayout rows for
 * share, download and delete, and two TextViews. Inflation goes through the three-argument
 * inflate, which inflates without attaching and then optionally adds the root to parent. bind then
 * resolves all six child ids in a fixed order before constructing the instance. The fields are
 * final, so a binding keeps the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryMoreOperationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTaskTime;

  public HistoryMoreOperationsBinding(@NonNull LinearLayout root, @NonNull ImageView imgVideo,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutDownload,
      @NonNull LinearLayout layoutShare, @NonNull TextView tvTargetText,
      @NonNull TextView tvTaskTime) {
    this.root = root;
    this.imgVideo = imgVideo;
    this.layoutDelete = layoutDelete;
    this.layoutDownload = layoutDownload;
    this.layoutShare = layoutShare;
    this.tvTargetText = tvTargetText;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryMoreOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a true value with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(com.jalverex.ai.R.layout.dialog_history_more_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMoreOperationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor argument order, and the first null ends the block; if both
      // img_video and layout_share are absent, only img_video is reported.
      id = com.jalverex.ai.R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HistoryMoreOperationsBinding((LinearLayout) rootView, imgVideo, layoutDelete,
          layoutDownload, layoutShare, tvTargetText, tvTaskTime);
    }
    // getResourceName maps the numeric id still held in id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
