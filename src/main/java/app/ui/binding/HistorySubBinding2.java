/*
 * Binds the history sub-screen layout, whose root LinearLayout holds an included status bar, a
 * SmartTabLayout and a NoScrollViewPager. bind resolves the include first and wraps it with
 * StatusBarBinding.bind, then checks the tab layout and pager. The returned object therefore nests
 * a second binding under include.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalverex.ai.view.NoScrollViewPager;

public final class HistorySubBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public HistorySubBinding2(@NonNull LinearLayout root, @NonNull StatusBarBinding include,
      @NonNull LinearLayout main, @NonNull SmartTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.root = root;
    this.include = include;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistorySubBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySubBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(com.jalverex.ai.R.layout.activity_history_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySubBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.jalverex.ai.R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped as soon as the include is found, before the tab layout and pager are looked up, so
      // this nested binding is built even when a later lookup then fails.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // Taken from the root itself rather than a child lookup, so main and root always refer to
      // the same LinearLayout and no id is checked for it.
      LinearLayout main = (LinearLayout) rootView;

      id = com.jalverex.ai.R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HistorySubBinding2((LinearLayout) rootView, binding_include, main, tabLayout,
          viewPager);
    }
    // Reports the first missing id, for example tab_layout when include was found but the tab
    // strip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
