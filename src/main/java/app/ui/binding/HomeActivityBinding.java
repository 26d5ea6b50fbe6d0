/*
 * Inflates or wraps the home screen layout and keeps its root LinearLayout, the BottomBar and the
 * add image, looked up by id in that order; a missing one stops bind with a NullPointerException
 * naming it.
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

import bottombar.BottomBar;
import com.jalverex.ai.AppResources;

/**
 * Holds the views of activity_home, the home screen: the fragment container, the bottom bar and the add button.
 */
public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ImageView imgAdd;

  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull BottomBar bottomBar, @NonNull ImageView imgAdd) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.imgAdd = imgAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next line
    // so bind gets the layout root rather than the parent.
    View root = inflater.inflate(AppResources.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.bottom_bar;
      // findChildViewById searches rootView's descendants, and the view in the layout must really
      // be a BottomBar or this assignment fails with a ClassCastException.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      return new HomeActivityBinding((LinearLayout) rootView, bottomBar, imgAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
