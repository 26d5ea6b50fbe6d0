/*
 * Binds a layout whose root is a single TextView, so there are no child lookups: bind casts the
 * root and stores it as both rootView and tvTest. inflate inflates the layout and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalverex.ai.AppResources;

public final class UpTitleContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTest;

  public UpTitleContentBinding(@NonNull TextView rootView, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.up_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpTitleContentBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, a null root is the only missing case reported, and the message
    // is the literal rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvTest = (TextView) rootView;

    return new UpTitleContentBinding((TextView) rootView, tvTest);
  }
}
