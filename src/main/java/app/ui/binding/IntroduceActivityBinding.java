/*
 * Inflates or wraps the introduction layout and binds its one required view, the skip text; bind
 * throws a NullPointerException naming tv_skip's resource when that view is missing.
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

/**
 * Holds the views of activity_introduce, the introduction screen.
 */
public final class IntroduceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSkip;

  private IntroduceActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, reaches bind; with attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(AppResources.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroduceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup the label block still serves: id is set before the search so the
      // error path can name it.
      id = AppResources.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new IntroduceActivityBinding((LinearLayout) rootView, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
