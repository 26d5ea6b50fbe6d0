/*
 * Binds the activity_login layout: a LinearLayout root containing a checkbox row, a frame, a tab
 * strip, a recycler, a tips text and an included status bar. bind resolves each required child in
 * a fixed order, reusing one id variable, and the first absent id is reported in a
 * NullPointerException. The included view is wrapped in its own StatusBarBinding before the
 * remaining lookups run. The inflate overloads only create the view detached, attach it on
 * request, and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.jalverex.ai.AppResources;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a nested binding for the included layout rather than its raw view. Its children are
   * therefore reached through this object.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutCheckbox;

  /**
   * Refers to the very same object as rootView, because bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerOtherLogin;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvLoginTips;

  public LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull FrameLayout frameLayout, @NonNull StatusBarBinding include,
      @NonNull LinearLayout layoutCheckbox, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerOtherLogin, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvLoginTips) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frameLayout = frameLayout;
    this.include = include;
    this.layoutCheckbox = layoutCheckbox;
    this.main = main;
    this.recyclerOtherLogin = recyclerOtherLogin;
    this.tabLayout = tabLayout;
    this.tvLoginTips = tvLoginTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because the addView below
    // dereferences it.
    View root = inflater.inflate(AppResources.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and each one overwrites id before its check. A failure
      // therefore names the first missing child, e.g. checkbox is reported ahead of tv_login_tips
      // when both are absent.
      id = AppResources.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = AppResources.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound only after its view was found, so StatusBarBinding.bind receives a
      // non-null view.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      // No lookup is needed for main since the root itself is that view. As a result, id is not
      // changed here and no break can occur at this step.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.recycler_other_login;
      RecyclerView recyclerOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherLogin == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      // The root is cast twice, once for main and once here, so it must be a LinearLayout or a
      // ClassCastException is thrown.
      return new LoginActivityBinding((LinearLayout) rootView, checkbox, frameLayout, binding_include,
          layoutCheckbox, main, recyclerOtherLogin, tabLayout, tvLoginTips);
    }
    // The root's resources turn the last id tried into a name such as package:id/tab_layout for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
