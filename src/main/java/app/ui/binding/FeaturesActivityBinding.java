/*
 * Binds the activity_features layout to an image view, a nested StatusBarBinding for the included
 * child and the LinearLayout root. bind finds img_view and the include view, then hands the
 * include view to StatusBarBinding.bind, which resolves that view's own children. The root is
 * stored twice, as rootView and as main, so both fields point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class FeaturesActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  /**
   * rootView and main are separate parameters, but bind passes the same LinearLayout for both.
   */
  public FeaturesActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView,
      @NonNull StatusBarBinding include, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.include = include;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root to parent happens later through addView and only on request; a true flag
    // with a null parent throws.
    View root = inflater.inflate(AppResources.layout.activity_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResources.id.include;
      // Looked up as a plain View because it is handed straight to StatusBarBinding.bind, which
      // takes a View.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown inside StatusBarBinding.bind propagates from here uncaught and does
      // not go through the missingId path below.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // The root view itself is the "main" layout
      LinearLayout main = (LinearLayout) rootView;

      // Passing main for both the root and the main field makes getRoot() and main return the same
      // view.
      return new FeaturesActivityBinding(main, imgView, binding_include, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
