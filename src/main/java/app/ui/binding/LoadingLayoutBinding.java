/*
 * Binds the layout_loading layout, whose root is a RelativeLayout, exposing two image views and
 * one LinearLayout. inflate hands the new tree to bind, which resolves the three children by ID
 * and throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class LoadingLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns that type too.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layout;

  public LoadingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPhoto, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPhoto = imgPhoto;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the throw after the block reports exactly the ID that came
    // back null.
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = AppResources.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // bind throws ClassCastException if the given root is not a RelativeLayout.
      return new LoadingLayoutBinding((RelativeLayout) rootView, imgClose, imgPhoto, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
