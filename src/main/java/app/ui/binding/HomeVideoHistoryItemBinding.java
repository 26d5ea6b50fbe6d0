/*
 * Binds a layout's root LinearLayout and its eight required children to final fields: two image
 * views, a RelativeLayout and five text views. Either inflate overload builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind checks the children in a fixed
 * order and stops at the first absent one, throwing with its resource name. A binding is therefore
 * created only when every child was found.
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

import com.jalverex.ai.AppResources;

public final class HomeVideoHistoryItemBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; the other fields are descendants of it, found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutMoreOperations;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Stores the views as given without checking them; bind calls this only after every lookup has
   * returned non-null.
   */
  public HomeVideoHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVideo,
      @NonNull ImageView imgView, @NonNull RelativeLayout layoutMoreOperations,
      @NonNull TextView tvTargetLanguage, @NonNull TextView tvTargetText,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.layoutMoreOperations = layoutMoreOperations;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTargetText = tvTargetText;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root LinearLayout rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.item_home_video_history, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = AppResources.id.img_video;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID, which sends control past the block.
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = AppResources.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResources.id.layout_more_operations;
      RelativeLayout layoutMoreOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOperations == null) {
        break missingId;
      }

      id = AppResources.id.tv_target_language;
      TextView tvTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HomeVideoHistoryItemBinding((LinearLayout) rootView, imgVideo, imgView,
          layoutMoreOperations, tvTargetLanguage, tvTargetText, tvTaskStatus, tvTaskTime,
          tvVideoTime);
    }
    // Example: if tv_task_status is the first missing view, the five lookups before it succeeded
    // and id still holds its ID. getResourceName turns that number into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
