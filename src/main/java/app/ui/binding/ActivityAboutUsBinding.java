/*
 * Binds the about-us layout: inflate turns the layout resource into a view tree and hands its root
 * to bind, which finds each required child by id and passes them to the constructor as public
 * final fields. The root LinearLayout is stored twice, as rootView and as main, and the included
 * status bar is wrapped in its own StatusBarBinding. A child that cannot be found stops binding
 * with a NullPointerException naming its id.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVersionName;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarBinding include, @NonNull LinearLayout main, @NonNull TextView tvUrl,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.tvUrl = tvUrl;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(AppResources.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this labeled block by break while id still holds the id just tried,
    // so the code after the block reports exactly the first view that was missing.
    missingId: {
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound by StatusBarBinding, so its own children are resolved
      // there before tv_url is looked up.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // main is the root itself, not a looked-up child; a root of any type other than LinearLayout
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.tv_url;
      TextView tvUrl = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvUrl == null) {
        break missingId;
      }

      id = AppResources.id.tv_version_name;
      TextView tvVersionName = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_include, main, tvUrl,
          tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
