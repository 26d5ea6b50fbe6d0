/*
 * Binds a layout holding a single tv_label text view, as inflated from
 * item_voice_library_select_label; inflate feeds its root to bind, which returns the binding or
 * throws naming tv_label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceLibrarySelectLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  public VoiceLibrarySelectLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLibrarySelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibrarySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_voice_library_select_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibrarySelectLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = AppResources.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException even
      // when tv_label is present.
      return new VoiceLibrarySelectLabelBinding((LinearLayout) rootView, tvLabel);
    }
    // tv_label is the only view that can be missing, so this path always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
