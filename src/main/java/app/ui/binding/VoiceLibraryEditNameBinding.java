/*
 * Holds typed references to the dialog_voice_library_edit_name layout: an EditText plus the
 * tv_cancel, tv_number and tv_save TextViews under a LinearLayout root. bind resolves edit_text,
 * tv_cancel, tv_number and tv_save in that order, stops at the first missing one, and builds the
 * holder only after all four are found. inflate builds the tree and passes its root to bind.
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

public final class VoiceLibraryEditNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSave;

  public VoiceLibraryEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView tvCancel, @NonNull TextView tvNumber, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvCancel = tvCancel;
    this.tvNumber = tvNumber;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLibraryEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibraryEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_library_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibraryEditNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit_text;
      // The target type comes from the variable, so the view under edit_text must be an EditText
      // or the assignment throws ClassCastException.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The arguments follow the constructor's order
      // (editText, tvCancel, tvNumber, tvSave), so two TextViews swapped here would compile but
      // bind the wrong views.
      return new VoiceLibraryEditNameBinding((LinearLayout) rootView, editText, tvCancel, tvNumber,
          tvSave);
    }
    // getResourceName gives the full resource name of the failed id, for example the one for
    // tv_number when edit_text and tv_cancel were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
