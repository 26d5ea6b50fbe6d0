/*
 * Binds the item_cloned_avatar layout, exposing an ImageView under img_header and a plain View
 * under view inside a LinearLayout root. Both inflate overloads defer to bind, which checks the
 * two children in field order. It stops at the first one that is absent and reports its id in a
 * NullPointerException.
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

import com.jalverex.ai.AppResources;

public final class ClonedAvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  /**
   * This child is typed only as View, so any widget class under that id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  public ClonedAvatarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClonedAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClonedAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_cloned_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClonedAvatarItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      // id is overwritten only after img_header was found. For example, if both children are
      // absent, the exception names img_header, not view.
      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ClonedAvatarItemBinding((LinearLayout) rootView, imgHeader, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
