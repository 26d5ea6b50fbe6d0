/*
 * Binds the history home fragment layout, a LinearLayout root holding a SmartTabLayout and a
 * ViewPager. inflate builds the views from the layout resource and calls bind, which finds both by
 * id and stores them in public final fields, throwing a NullPointerException that names the first
 * missing id. The binding only holds the two views and does not connect the tabs to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalverex.ai.AppResources;

public final class FragmentHistoryHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHistoryHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent true adds it with addView and so needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_history_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_layout is tried first; if it is missing, view_pager is never looked up and the message
      // names tab_layout.
      id = AppResources.id.tab_layout;
      SmartTabLayout tabLayout = ((SmartTabLayout) ViewBindings.findChildViewById(rootView, id));
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ((ViewPager) ViewBindings.findChildViewById(rootView, id));
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new FragmentHistoryHomeBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
