/*
 * Binds the layout_toast_clone_timbre_success layout, a LinearLayout root with one TextView under
 * android.R.id.message, following the same steps as the error toast binding. Inflation always
 * happens detached, with an optional addView to the parent afterwards. bind either returns a
 * holder with both views set or throws a NullPointerException naming the absent id.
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

public final class CloneTimbreSuccessToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  public CloneTimbreSuccessToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloneTimbreSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloneTimbreSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it use the
    // parent's layout params. That lets bind run on the same view whether or not it is attached.
    View root = inflater.inflate(AppResources.layout.layout_toast_clone_timbre_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloneTimbreSuccessToastBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This uses the framework message id, so the resource name reported on failure belongs to
      // the android package, not the app.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException.
      return new CloneTimbreSuccessToastBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
