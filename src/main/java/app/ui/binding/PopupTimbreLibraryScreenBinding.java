/*
 * Binds the popup_timbre_library_screen layout, which has the same shape as the language popup: a
 * LinearLayout root, a RecyclerView and confirm and reset text views. inflate creates the views,
 * and bind resolves the recycler first and then the two text views, throwing a
 * NullPointerException named after the first id it cannot find.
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

public final class PopupTimbreLibraryScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  public PopupTimbreLibraryScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerScreen, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.recyclerScreen = recyclerScreen;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimbreLibraryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimbreLibraryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the popup root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.popup_timbre_library_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimbreLibraryScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The recycler is checked first, so if it and a text view are both missing the error names
      // recycler_screen.
      id = R.id.recycler_screen;
      RecyclerView recyclerScreen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScreen == null) {
        break missingId;
      }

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

      // Returns the root cast to LinearLayout; any other root type throws ClassCastException.
      return new PopupTimbreLibraryScreenBinding((LinearLayout) rootView, recyclerScreen, tvConfirm,
          tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
