/*
 * Inflates or wraps the leave-page dialog layout and binds its cancel and delete texts; callers
 * reach them through the public fields, and getRoot gives the LinearLayout to show.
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
 * Holds the views of dialog_leave_page, the leave-page confirmation dialog.
 */
public final class LeavePageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private LeavePageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeavePageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeavePageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the inflated root as the value bind receives; passing
    // true would make inflate return the parent instead.
    View root = inflater.inflate(AppResources.layout.dialog_leave_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeavePageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_cancel is checked first, so if both texts were missing the message would name
      // tv_cancel.
      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new LeavePageDialogBinding((LinearLayout) rootView, tvCancel, tvDelete);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
