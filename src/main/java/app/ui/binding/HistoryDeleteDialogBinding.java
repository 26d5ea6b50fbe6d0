/*
 * Wraps the delete-confirmation dialog layout, a LinearLayout holding two TextViews for cancel and
 * delete, in an object with typed fields. Both inflate overloads hand the inflated root to bind.
 * bind looks up both children by id and builds the instance, so callers reach the views through
 * the fields or getRoot.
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

public final class HistoryDeleteDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  public HistoryDeleteDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout parameters, and attaching is left
    // to the next step; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(com.jalverex.ai.R.layout.dialog_history_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDeleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.jalverex.ai.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new HistoryDeleteDialogBinding((LinearLayout) rootView, tvCancel, tvDelete);
    }
    // Example: if tv_cancel is found but tv_delete is not, id still holds tv_delete here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
