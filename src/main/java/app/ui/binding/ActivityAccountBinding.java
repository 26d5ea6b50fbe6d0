/*
 * Binds the account layout, whose LinearLayout root holds an included status bar, three
 * LinearLayout rows and three TextViews. inflate creates the view tree from the layout resource
 * and hands it to bind, which resolves the children in a fixed order and passes them to the
 * constructor as public final fields. The root is stored both as rootView and as main. If any
 * child is missing, bind throws a NullPointerException naming the first id it could not find.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPassword;

  public ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarBinding include, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout main, @NonNull TextView tvEmail, @NonNull TextView tvNumber,
      @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.include = include;
    this.layoutEmail = layoutEmail;
    this.layoutNumber = layoutNumber;
    this.layoutPassword = layoutPassword;
    this.main = main;
    this.tvEmail = tvEmail;
    this.tvNumber = tvNumber;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root's layout params
    // are left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflating with attach set to false.
    View root = inflater.inflate(AppResources.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and each null result breaks out of this block with id still set to the
    // failing id; for example, if layout_email is found but layout_number is not, the message
    // names layout_number and no later id is checked.
    missingId: {
      id = AppResources.id.include;
      // The include is found as a plain View and bound below by StatusBarBinding, which
      // resolves its own children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The status bar is bound before any of the other lookups, so that binding is created even
      // when a later view such as layout_email turns out to be missing.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_email;
      LinearLayout layoutEmail = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (layoutEmail == null) {
        break missingId;
      }

      id = AppResources.id.layout_number;
      LinearLayout layoutNumber = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (layoutNumber == null) {
        break missingId;
      }

      id = AppResources.id.layout_password;
      LinearLayout layoutPassword = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (layoutPassword == null) {
        break missingId;
      }

      // main needs no lookup: it is rootView cast to LinearLayout, so a root of another type fails
      // here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.tv_email;
      TextView tvEmail = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvEmail == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_password;
      TextView tvPassword = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvPassword == null) {
        break missingId;
      }

      return new ActivityAccountBinding((LinearLayout) rootView, binding_include, layoutEmail,
          layoutNumber, layoutPassword, main, tvEmail, tvNumber, tvPassword);
    }
    // Reached only by a break above; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
