/*
 * Gives typed access to the views of a history entry layout: two image views, a RelativeLayout
 * container and four text views. A caller inflates it with inflate, optionally against a parent
 * container, or binds an existing view with bind. bind checks all seven children by ID in order
 * and throws naming the first missing one. The binding only holds references and sets no content
 * on the views.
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

public final class ItemHistoryTextToSpeechBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgView;

  /**
   * The only RelativeLayout field; the lookup result is cast to this type, so the layout must
   * declare a RelativeLayout with this ID or bind throws ClassCastException.
   */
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

  public ItemHistoryTextToSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVideo, @NonNull ImageView imgView,
      @NonNull RelativeLayout layoutMoreOperations, @NonNull TextView tvTargetLanguage,
      @NonNull TextView tvTargetText, @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.layoutMoreOperations = layoutMoreOperations;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTargetText = tvTargetText;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it, which suits a container that adds its child views itself.
   */
  @NonNull
  public static ItemHistoryTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_history_text_to_speech, parent, false);
    // When true, the root is added by hand, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTextToSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first; a null result breaks out so the shared throw reports that id.
    missingId: {
      id = AppResources.id.img_video;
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

      // Reached only when all seven lookups found a view; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemHistoryTextToSpeechBinding((LinearLayout) rootView, imgVideo, imgView,
          layoutMoreOperations, tvTargetLanguage, tvTargetText, tvTaskStatus, tvTaskTime);
    }
    // For example, a layout lacking tv_task_time passes six lookups and reports the tv_task_time
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
