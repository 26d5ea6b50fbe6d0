/*
 * Binds the popup_timbre_library_language layout: a LinearLayout root with a RecyclerView list and
 * confirm and reset text views. inflate builds the views from the resource and passes the root to
 * bind, which finds each child by id and either returns them in one object or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupTimbreLibraryLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  public PopupTimbreLibraryLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLanguage, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.recyclerLanguage = recyclerLanguage;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimbreLibraryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimbreLibraryLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; it receives the view through addView below when
    // attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(R.layout.popup_timbre_library_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimbreLibraryLanguageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      // tv_confirm and tv_reset are also looked up by the screen popup binding; each lookup
      // searches only below this rootView, so the shared ids do not collide.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root is cast only after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopupTimbreLibraryLanguageBinding((LinearLayout) rootView, recyclerLanguage,
          tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
