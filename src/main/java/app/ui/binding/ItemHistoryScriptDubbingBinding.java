package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import i.O_2;
import i.Q_2;
import x1.b_2;
import x1.c_2;

/**
 * Binding for one script dubbing history item. Every view is required, so a layout lacking any of
 * them fails in bind.
 */
public final class ItemHistoryScriptDubbingBinding implements b_2 {
  @O_2
  public final LinearLayout rootLayout;

  @O_2
  public final ImageView imgHeader;

  @O_2
  public final ImageView imgView;

  @O_2
  public final RelativeLayout layoutMoreOperations;

  @O_2
  public final TextView tvTaskName;

  @O_2
  public final TextView tvTaskStatus;

  @O_2
  public final TextView tvTaskTime;

  /**
   * Arguments are positional with two ImageViews and three TextViews, so swapping same-typed
   * arguments compiles and shows data in the wrong view.
   */
  public ItemHistoryScriptDubbingBinding(@O_2 LinearLayout rootLayout,
      @O_2 ImageView imgHeader, @O_2 ImageView imgView,
      @O_2 RelativeLayout layoutMoreOperations, @O_2 TextView tvTaskName,
      @O_2 TextView tvTaskStatus, @O_2 TextView tvTaskTime) {
    this.rootLayout = rootLayout;
    this.imgHeader = imgHeader;
    this.imgView = imgView;
    this.layoutMoreOperations = layoutMoreOperations;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @O_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @O_2
  public static ItemHistoryScriptDubbingBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemHistoryScriptDubbingBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adapter passes its parent with attachToParent false. The row then gets layout
    // params from the RecyclerView, which adds the row itself.
    View root = inflater.inflate(AppResources.layout.item_history_script_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemHistoryScriptDubbingBinding bind(@O_2 View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first missing view, so only that id appears in the exception even if
    // later ones are also absent.
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = c_2.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_view;
      ImageView imgView = c_2.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResources.id.layout_more_operations;
      RelativeLayout layoutMoreOperations = c_2.findChildViewById(rootView, id);
      if (layoutMoreOperations == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_name;
      TextView tvTaskName = c_2.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_status;
      TextView tvTaskStatus = c_2.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_task_time;
      TextView tvTaskTime = c_2.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      return new ItemHistoryScriptDubbingBinding((LinearLayout) rootView, imgHeader, imgView,
          layoutMoreOperations, tvTaskName, tvTaskStatus, tvTaskTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
