/*
 * Binds one cell of the item_timbre_select_grid layout: a photo, a status icon, a title and a
 * plain view, under a LinearLayout root. inflate builds the cell and calls bind, which finds the
 * four ids in order and returns an instance only when all four exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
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

import com.jalverex.ai.R;

public final class ItemTimbreSelectGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_like passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLike;

  /**
   * Keeps the references as passed. Nothing here checks them; bind is the path that does.
   */
  public ItemTimbreSelectGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgStatus, @NonNull TextView tvTitle, @NonNull View viewLike) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgStatus = imgStatus;
    this.tvTitle = tvTitle;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimbreSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimbreSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the cell gets that parent's layout params without being attached. Passing
    // attachToParent false, as containers that add cells themselves need, leaves it detached.
    View root = inflater.inflate(R.layout.item_timbre_select_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimbreSelectGridBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.img_photo;
      // Each lookup searches the root's descendants, and the result is cast to the local
      // variable's type.
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_like;
      View viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed.
      return new ItemTimbreSelectGridBinding((LinearLayout) rootView, imgPhoto, imgStatus, tvTitle,
          viewLike);
    }
    // Example: if img_photo exists but img_status does not, id holds img_status here, and tv_title
    // and view_like are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
