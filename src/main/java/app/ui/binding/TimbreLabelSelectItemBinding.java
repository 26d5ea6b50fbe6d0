/*
 * Binds the timbre label selection item layout, a LinearLayout root holding one TextView. inflate
 * creates the view from the layout resource, and bind finds the TextView under tv_label and stores
 * it with the root in public final fields. If tv_label is absent, bind throws a
 * NullPointerException naming it.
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

public final class TimbreLabelSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  public TimbreLabelSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimbreLabelSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLabelSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is inflated unattached and then
    // added with addView.
    View root = inflater.inflate(AppResources.layout.item_timbre_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLabelSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.tv_label;
      TextView tvLabel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TimbreLabelSelectItemBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
