/*
 * Binds the activity_multiplex layout: a LinearLayout root with an included status bar and a
 * FrameLayout under layout_frame. bind first resolves the include and wraps it in a
 * StatusBarBinding, then finds the frame, and throws a NullPointerException naming whichever of
 * the two ids it could not find. The root itself is also exposed as main. The inflate overloads
 * create the view detached, attach it on request, and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class MultiplexActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding, so the included status bar's children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final FrameLayout layoutFrame;

  /**
   * This is always the same object as rootView, since bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout main;

  public MultiplexActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarBinding include, @NonNull FrameLayout layoutFrame,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.include = include;
    this.layoutFrame = layoutFrame;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_multiplex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplexActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the include is bound here. Because include is checked first, a layout missing both
      // include and layout_frame reports include.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // main needs no lookup, and the root must be a LinearLayout for this cast and the one below.
      LinearLayout main = (LinearLayout) rootView;

      // Both fields passed here were checked non-null above, and the root appears twice, once as
      // rootView and once as main.
      return new MultiplexActivityBinding((LinearLayout) rootView, binding_include, layoutFrame,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
