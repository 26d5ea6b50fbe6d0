/*
 * Holds typed references to the views of the item_pop_national_flag layout. Either inflate
 * overload builds the layout and passes its root to bind, or a caller binds a view it already has.
 * Both paths meet in bind, which finds tv_national_flag under the LinearLayout root and wraps the
 * pair in one holder with final fields.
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

public final class PopNationalFlagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNationalFlag;

  public PopNationalFlagItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNationalFlag) {
    this.rootView = rootView;
    this.tvNationalFlag = tvNationalFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNationalFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNationalFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the new root instead of the parent, while parent still
    // supplies layout params for it. Attaching happens on the next line, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_national_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNationalFlagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_national_flag;
      TextView tvNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalFlag == null) {
        break missingId;
      }

      return new PopNationalFlagItemBinding((LinearLayout) rootView, tvNationalFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
