/*
 * Inflates the dialog_back_to_home layout and wraps its LinearLayout root and one text view; both
 * inflate overloads end in bind, which throws NullPointerException naming the text view's id when
 * it is missing.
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

public final class BackToHomeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBackToHome;

  public BackToHomeDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView tvBackToHome) {
    this.root = root;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackToHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackToHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_back_to_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackToHomeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before the lookup so the failure path below can name it; with a single lookup it
      // can only be tv_back_to_home there.
      id = R.id.tv_back_to_home;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new BackToHomeDialogBinding((LinearLayout) rootView, tvBackToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
