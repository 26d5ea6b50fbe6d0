/*
 * Binds the item_timbre_library_grid_40 layout, a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the views and calls bind, which finds img_photo and then tv_name and
 * stores them with the root in public final fields. The first one missing makes bind throw a
 * NullPointerException naming its id. Apart from the layout resource it inflates, the code matches
 * the grid-48 binding.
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

public final class TimbreLibraryGrid40ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvName;

  public TimbreLibraryGrid40ItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimbreLibraryGrid40ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLibraryGrid40ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_timbre_library_grid_40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLibraryGrid40ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_photo is looked up before tv_name, so if both are missing the message names only
      // img_photo.
      id = AppResources.id.img_photo;
      ImageView imgPhoto = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (imgPhoto == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TimbreLibraryGrid40ItemBinding((LinearLayout) rootView, imgPhoto, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
