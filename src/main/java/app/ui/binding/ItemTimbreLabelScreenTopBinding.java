/*
 * Binds the timbre label screen-top item layout to its LinearLayout root and one tv_screen text
 * view, both exposed as final fields. inflate builds the tree detached, adds it to parent only
 * when asked, and always ends in bind. Construction therefore either yields a holder with non-null
 * fields or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ItemTimbreLabelScreenTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvScreen;

  public ItemTimbreLabelScreenTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimbreLabelScreenTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimbreLabelScreenTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it after
    // inflating detached.
    View root = inflater.inflate(AppResources.layout.item_timbre_label_screen_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimbreLabelScreenTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      return new ItemTimbreLabelScreenTopBinding((LinearLayout) rootView, tvScreen);
    }
    // Builds a message such as one ending in id/tv_screen; getResourceName throws instead if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
