/*
 * Binds the feedback dialog layout, a LinearLayout root with three ImageViews and two LinearLayout
 * groups, exposing each as a final field. Inflation always goes through bind, which tests the five
 * children in order inside a labeled block; with all five present it calls the constructor, and
 * otherwise the exception names the first absent id. The binding keeps no state beyond these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class TaskFeedBackIsLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBad;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final LinearLayout layoutBad;

  @NonNull
  public final LinearLayout layoutGood;

  /**
   * Accepts references as given; the non-null annotations are not checked at run time, so direct
   * callers must pass views that bind would have found.
   */
  public TaskFeedBackIsLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBad,
      @NonNull ImageView imgClose, @NonNull ImageView imgGood, @NonNull LinearLayout layoutBad,
      @NonNull LinearLayout layoutGood) {
    this.rootView = rootView;
    this.imgBad = imgBad;
    this.imgClose = imgClose;
    this.imgGood = imgGood;
    this.layoutBad = layoutBad;
    this.layoutGood = layoutGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFeedBackIsLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFeedBackIsLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_feed_back_is_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFeedBackIsLikeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the exception below.
    int id;
    missingId: {
      // Lookups go bad, close, good, then the two layouts; with img_good and layout_bad both
      // absent, id is left at img_good and only that name is reported.
      id = R.id.img_bad;
      ImageView imgBad = ViewBindings.findChildViewById(rootView, id);
      if (imgBad == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.layout_bad;
      LinearLayout layoutBad = ViewBindings.findChildViewById(rootView, id);
      if (layoutBad == null) {
        break missingId;
      }

      id = R.id.layout_good;
      LinearLayout layoutGood = ViewBindings.findChildViewById(rootView, id);
      if (layoutGood == null) {
        break missingId;
      }

      return new TaskFeedBackIsLikeBinding((LinearLayout) rootView, imgBad, imgClose, imgGood,
          layoutBad, layoutGood);
    }
    // getResourceName gives the package:id/entry form, so the message ends in id/layout_good when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
