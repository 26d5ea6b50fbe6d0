/*
 * Gives typed access to the three option rows of the dialog_dubbing_download layout. inflate
 * builds the tree and always sends it through bind. bind checks layout_srt, layout_wav and
 * layout_zip in that order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. An instance is built only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class DialogDubbingDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSrt;

  @NonNull
  public final LinearLayout layoutWav;

  @NonNull
  public final LinearLayout layoutZip;

  /**
   * Stores the views exactly as given, with no null checks. NonNull is only an annotation, so bind
   * is the path that guarantees non-null fields.
   */
  public DialogDubbingDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSrt, @NonNull LinearLayout layoutWav,
      @NonNull LinearLayout layoutZip) {
    this.rootView = rootView;
    this.layoutSrt = layoutSrt;
    this.layoutWav = layoutWav;
    this.layoutZip = layoutZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubbingDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no parent-derived layout params and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubbingDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dubbing_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubbingDownloadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.layout_srt;
      // The generic lookup result is cast to LinearLayout on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of taking the missing-id path.
      LinearLayout layoutSrt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrt == null) {
        break missingId;
      }

      id = R.id.layout_wav;
      LinearLayout layoutWav = ViewBindings.findChildViewById(rootView, id);
      if (layoutWav == null) {
        break missingId;
      }

      id = R.id.layout_zip;
      LinearLayout layoutZip = ViewBindings.findChildViewById(rootView, id);
      if (layoutZip == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new DialogDubbingDownloadBinding((LinearLayout) rootView, layoutSrt, layoutWav,
          layoutZip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
