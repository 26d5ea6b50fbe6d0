/*
 * Wraps the dialog_edit_project_name layout: an edit field for the name and two text views for
 * cancel and save, each held in a final field. inflate builds the layout and passes its root to
 * bind, which looks up the three children in order and throws on the first absent one, naming its
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class DialogEditProjectNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  public DialogEditProjectNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editName = editName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProjectNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProjectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog root itself, which bind needs;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_edit_project_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProjectNameBinding bind(@NonNull View rootView) {
    // Order matters only for the message: if edit_name exists but tv_cancel does not, the break
    // leaves id at R.id.tv_cancel and the exception names that view.
    int id;
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      return new DialogEditProjectNameBinding((LinearLayout) rootView, editName, tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
