/*
 * Binds the item_clone_timbre_label layout, a LinearLayout root with a single TextView found under
 * tv_screen. Either inflate overload inflates the layout detached, optionally adds it to the
 * parent, and delegates to bind. bind checks for the child and either returns the holder or
 * throws, so a returned binding always has both references set.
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

public final class CloneTimbreLabelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvScreen;

  public CloneTimbreLabelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloneTimbreLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloneTimbreLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_clone_timbre_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloneTimbreLabelItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.tv_screen;
      // The lookup searches the views below the root, not the root itself, so tv_screen may sit at
      // any depth inside it.
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      return new CloneTimbreLabelItemBinding((LinearLayout) rootView, tvScreen);
    }
    // This point is reached only through the break, with id still holding tv_screen, so the
    // resource name in the exception identifies that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
