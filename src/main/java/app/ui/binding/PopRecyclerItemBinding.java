/*
 * Holds typed references to the views of the item_pop_recycler layout, namely the LinearLayout
 * root and the tv_language TextView. inflate creates the view tree and ends in bind, which can
 * also be used on its own for a view inflated elsewhere, so every instance passes the same lookup.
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

public final class PopRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguage;

  public PopRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_language;
      // The lookup searches the root's descendants, so tv_language must sit inside the root rather
      // than be the root itself.
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new PopRecyclerItemBinding((LinearLayout) rootView, tvLanguage);
    }
    // This is reached only through the break. getResourceName turns the int id into its full
    // resource name, so the exception message names the missing view, here tv_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
