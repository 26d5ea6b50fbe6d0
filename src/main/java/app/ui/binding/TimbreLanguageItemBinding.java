/*
 * Wraps the item_timbre_library_language layout, a LinearLayout root with one tv_language text
 * view; inflate creates the tree and bind checks for that one child, throwing NullPointerException
 * named after tv_language when it is absent.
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

import com.jalverex.ai.R;

public final class TimbreLanguageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLanguage;

  public TimbreLanguageItemBinding(@NonNull LinearLayout root,
      @NonNull TextView tvLanguage) {
    this.root = root;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimbreLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the inflater build layout params for that
    // parent while leaving the view detached.
    View root = inflater.inflate(R.layout.item_timbre_library_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLanguageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new TimbreLanguageItemBinding((LinearLayout) rootView, tvLanguage);
    }
    // The name is resolved through the root's resources, so an id missing from them makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
