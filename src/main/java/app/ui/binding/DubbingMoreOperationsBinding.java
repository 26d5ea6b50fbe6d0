/*
 * Wraps the views of the dialog_history_script_dubbing_more_operations layout so callers get
 * typed, non-null references instead of repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves six child views by ID and passes them, with the root, to
 * the constructor. A binding exists only when every required child was found; otherwise bind
 * throws, so callers never get a partly filled instance.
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

import com.jalverex.ai.AppResources;

public final class DubbingMoreOperationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  public DubbingMoreOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeader, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutDownload, @NonNull LinearLayout layoutRename,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.layoutDelete = layoutDelete;
    this.layoutDownload = layoutDownload;
    this.layoutRename = layoutRename;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubbingMoreOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubbingMoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false even when the caller asked to attach. The parent
    // supplies layout params only, and the explicit addView below does the attaching, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(AppResources.layout.dialog_history_script_dubbing_more_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubbingMoreOperationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming exactly the
    // view that was missing. The checks run in a fixed order and stop at the first gap: if both
    // tv_task_name and tv_task_time are absent, the error names only tv_task_name.
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = AppResources.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = AppResources.id.layout_rename;
      LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The root is cast, not searched, so bind throws ClassCastException for a view that is not a
      // LinearLayout, even when every child is present.
      return new DubbingMoreOperationsBinding((LinearLayout) rootView, imgHeader, layoutDelete,
          layoutDownload, layoutRename, tvTaskName, tvTaskTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
