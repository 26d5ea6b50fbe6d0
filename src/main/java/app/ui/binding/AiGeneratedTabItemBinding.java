/*
 * Wraps the inflated tab item layout, a FrameLayout holding one TextView, so callers reach that
 * text view as a field instead of looking it up. Both inflate overloads end in bind, which finds
 * the child by id, throws a NullPointerException naming it if absent, and otherwise builds the
 * binding; the object holds only these two references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class AiGeneratedTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  public AiGeneratedTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGeneratedTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGeneratedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params,
    // while attaching is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.tab_item_ai_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGeneratedTabItemBinding bind(@NonNull View rootView) {
    int id = R.id.tab_text;
    TextView tabText = ViewBindings.findChildViewById(rootView, id);
    if (tabText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new AiGeneratedTabItemBinding((FrameLayout) rootView, tabText);
  }
}
