/*
 * Inflates or wraps the patriotism notice dialog layout and binds its single confirm text,
 * tv_got_it; bind throws a NullPointerException with that id's resource name when it is absent.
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

/**
 * Holds the views of dialog_patriotism, the patriotism notice dialog.
 */
public final class PatriotismDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGotIt;

  private PatriotismDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatriotismDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatriotismDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root; a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(AppResources.layout.dialog_patriotism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatriotismDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new PatriotismDialogBinding((LinearLayout) rootView, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
