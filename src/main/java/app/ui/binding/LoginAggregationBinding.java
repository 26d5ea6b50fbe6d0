/*
 * Binds the activity_login_aggregation layout, whose RelativeLayout root holds a checkbox row, an
 * included status bar, a recycler, and text views for email, phone and quick login plus a tips
 * line. bind walks the required ids in a fixed order with a shared id variable, and the labelled
 * block exits at the first absent child. Code after the block then throws a NullPointerException
 * naming that id. The root serves as both rootView and main. Inflation creates the view detached,
 * adds it to the parent when requested, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class LoginAggregationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This is a nested binding, created by StatusBarBinding.bind from the view found under the
   * include id.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutCheckbox;

  /**
   * This is the same object as rootView, assigned from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerOtherLogin;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvQuickLogin;

  public LoginAggregationBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull StatusBarBinding include, @NonNull LinearLayout layoutCheckbox,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerOtherLogin,
      @NonNull TextView tvEmailLogin, @NonNull TextView tvLoginTips, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvQuickLogin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.include = include;
    this.layoutCheckbox = layoutCheckbox;
    this.main = main;
    this.recyclerOtherLogin = recyclerOtherLogin;
    this.tvEmailLogin = tvEmailLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvQuickLogin = tvQuickLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_login_aggregation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAggregationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks follow field order, and each assignment to id comes before its lookup. If checkbox
      // and tv_quick_login are both absent, for example, the message names checkbox.
      id = AppResources.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding happens right after the null check, so a missing include is reported before
      // StatusBarBinding.bind is reached.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      // Unlike the login activity binding, this root must be a RelativeLayout. Any other root type
      // makes this cast throw.
      RelativeLayout main = (RelativeLayout) rootView;

      id = AppResources.id.recycler_other_login;
      RecyclerView recyclerOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherLogin == null) {
        break missingId;
      }

      // The three login-entry labels are each required, so a layout lacking any one of them fails
      // binding outright.
      id = AppResources.id.tv_email_login;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_quick_login;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above, which is what backs the @NonNull
      // annotations on the fields.
      return new LoginAggregationBinding((RelativeLayout) rootView, checkbox, binding_include,
          layoutCheckbox, main, recyclerOtherLogin, tvEmailLogin, tvLoginTips, tvPhoneLogin,
          tvQuickLogin);
    }
    // id still holds the value from the failed lookup, so the resource name reported is the child
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
