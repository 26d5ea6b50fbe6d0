/*
 * Gives typed access to the history task menu layout, a LinearLayout root holding one TextView.
 * Both inflate overloads funnel into bind, which either throws for the missing child or returns a
 * binding holding only the two references.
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

public final class HistoryTaskMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  public HistoryTaskMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTaskMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTaskMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_task_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTaskMenuBinding bind(@NonNull View rootView) {
    // The message carries the full name from getResourceName, in package:id/tv_delete form, so a
    // layout lacking this view is named in the crash.
    int id = R.id.tv_delete;
    TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
    if (tvDelete == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here rather than the missing-view error.
    return new HistoryTaskMenuBinding((LinearLayout) rootView, tvDelete);
  }
}
