/*
 * Binds a history list item layout whose LinearLayout root holds an image, a RelativeLayout for
 * more operations and three text views. inflate creates the row from its layout resource, and bind
 * resolves each child by id in a fixed order, so the first absent id is the one reported. Callers
 * receive a binding with every field set, or a NullPointerException and no binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryTaskAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layoutMoreOperations;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTimbreName;

  /**
   * Plain assignment with no checks; going through bind is what guarantees each field was found.
   */
  public ItemHistoryTaskAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layoutMoreOperations, @NonNull TextView tvTargetText,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTimbreName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutMoreOperations = layoutMoreOperations;
    this.tvTargetText = tvTargetText;
    this.tvTaskTime = tvTaskTime;
    this.tvTimbreName = tvTimbreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTaskAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved; use the
    // three-argument form when the row's container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTaskAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the row root rather than the parent; the row
    // is added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_task_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTaskAudioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // This is a layout container, not a single widget, but it is found and null-checked the same
      // way.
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

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_timbre_name;
      TextView tvTimbreName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimbreName == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups; a root of another type throws
      // ClassCastException.
      return new ItemHistoryTaskAudioBinding((LinearLayout) rootView, imgPhoto,
          layoutMoreOperations, tvTargetText, tvTaskTime, tvTimbreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
