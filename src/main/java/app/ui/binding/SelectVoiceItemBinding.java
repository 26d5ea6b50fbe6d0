/*
 * Holds the item_select_vioce layout, whose root is itself the only view: a TextView. bind does no
 * child lookup, so there is no missing-id path, and inflate creates the view and passes it
 * straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalverex.ai.R;

public final class SelectVoiceItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SelectVoiceItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_vioce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVoiceItemBinding bind(@NonNull View rootView) {
    // With no required children, the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectVoiceItemBinding((TextView) rootView);
  }
}
