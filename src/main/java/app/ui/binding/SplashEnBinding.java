/*
 * Inflates or wraps the sign-in choice layout and binds its email login, Google login and sign-up
 * texts, found in that order; a missing one makes bind throw a NullPointerException naming its
 * resource.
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
 * Holds the views of activity_splash_en, the sign-in choice screen.
 */
public final class SplashEnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginEmail;

  @NonNull
  public final TextView tvLoginGoogle;

  @NonNull
  public final TextView tvSignUp;

  private SplashEnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoginEmail, @NonNull TextView tvLoginGoogle, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.tvLoginEmail = tvLoginEmail;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashEnBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, goes to bind; attaching then
    // happens by hand, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_splash_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashEnBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the single throw below, with id still
    // holding the id that failed.
    missingId: {
      id = AppResources.id.tv_login_email;
      TextView tvLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEmail == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_google;
      TextView tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = AppResources.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new SplashEnBinding((LinearLayout) rootView, tvLoginEmail, tvLoginGoogle, tvSignUp);
    }
    // getResourceName turns the id into its package:type/name text, whose type/name part reads
    // id/tv_sign_up when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
