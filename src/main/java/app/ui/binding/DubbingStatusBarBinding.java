/*
 * Inflates or wraps the dubbing status bar layout and looks up its back image, play image and
 * button text, throwing if any is absent; inflate always ends in bind, so both ways of getting a
 * binding check the same three ids.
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

/**
 * Holds the views of layout_status_bar_dubbing, the status bar of the dubbing screens: back, play button and an action button.
 */
public final class DubbingStatusBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final TextView tvButton;

  private DubbingStatusBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgPlayer, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPlayer = imgPlayer;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubbingStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubbingStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand lets the parent's layout params
    // apply while bind still receives the layout's own root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.layout_status_bar_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubbingStatusBarBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception below names the first view that was
    // missing.
    int id;
    missingId: {
      id = AppResources.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = AppResources.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new DubbingStatusBarBinding((LinearLayout) rootView, imgBack, imgPlayer, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
