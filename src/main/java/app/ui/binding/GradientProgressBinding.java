/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout, holding two plain
 * views and a Lottie animation view. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each child by ID and then either returns a binding holding all of them or
 * throws with the name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalverex.ai.AppResources;

public final class GradientProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bgBar;

  @NonNull
  public final LottieAnimationView character;

  @NonNull
  public final View fgBar;

  public GradientProgressBinding(@NonNull RelativeLayout rootView, @NonNull View bgBar,
      @NonNull LottieAnimationView character, @NonNull View fgBar) {
    this.rootView = rootView;
    this.bgBar = bgBar;
    this.character = character;
    this.fgBar = fgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than parent; parent is still used to build layout params.
    View root = inflater.inflate(AppResources.layout.view_gradient_progress, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = AppResources.id.bg_bar;
      View bgBar = ViewBindings.findChildViewById(rootView, id);
      if (bgBar == null) {
        break missingId;
      }

      id = AppResources.id.character;
      LottieAnimationView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = AppResources.id.fg_bar;
      View fgBar = ViewBindings.findChildViewById(rootView, id);
      if (fgBar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new GradientProgressBinding((RelativeLayout) rootView, bgBar, character, fgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
