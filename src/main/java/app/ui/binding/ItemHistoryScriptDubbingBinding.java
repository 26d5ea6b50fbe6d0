/*
 * Gives typed access to the history-item layout for a dubbing task. The layout has two images, a
 * more-operations container, and texts for the task name, status and time. inflate builds the row
 * and passes it to bind. bind checks the six children in a fixed order and returns the holder. The
 * first missing child stops it with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryScriptDubbingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutMoreOperations;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  public ItemHistoryScriptDubbingBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgHeader, @NonNull ImageView imgView,
      @NonNull RelativeLayout layoutMoreOperations, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime) {
    this.rootLayout = rootLayout;
    this.imgHeader = imgHeader;
    this.imgView = imgView;
    this.layoutMoreOperations = layoutMoreOperations;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHistoryScriptDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryScriptDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. When attachToParent is
    // true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(AppResources.layout.item_history_script_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryScriptDubbingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run top to bottom. If both img_header and tv_task_time are missing, only img_header
      // is reported.
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResources.id.layout_more_operations;
      // findChildViewById is generic, so its result is assigned without an explicit cast. If the
      // view with this id is not a RelativeLayout, this assignment throws a ClassCastException
      // instead of the missing-view error.
      RelativeLayout layoutMoreOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOperations == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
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

      // Reached only when all six children were found. The root must be a LinearLayout, or the
      // cast throws.
      return new ItemHistoryScriptDubbingBinding((LinearLayout) rootView, imgHeader, imgView,
          layoutMoreOperations, tvTaskName, tvTaskStatus, tvTaskTime);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. Its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
