/*
 * Holds typed references to the views of the activity_timbre_library_private layout: a status-bar
 * include, a SlidingTabLayout and a NoScrollViewPager under a LinearLayout root. bind resolves
 * them in the order include, tab_layout, view_pager, and either returns a complete holder or
 * throws naming the first id it could not find. inflate only builds the tree and delegates to
 * bind.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.jalverex.ai.R;
import com.jalverex.ai.view.NoScrollViewPager;

public final class TimbreLibraryPrivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarBinding include;

  /**
   * Refers to the root view itself; rootView and main are one object reached through two fields.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public TimbreLibraryPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarBinding include, @NonNull LinearLayout main,
      @NonNull SlidingTabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimbreLibraryPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLibraryPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timbre_library_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLibraryPrivateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested StatusBarBinding is built as soon as include is found, before tab_layout and
      // view_pager are checked.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // Taken by casting the root, with no id lookup, so it sits outside the missing-view checks;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup is typed by the assignment, so the view under view_pager must be a
      // NoScrollViewPager.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TimbreLibraryPrivateBinding((LinearLayout) rootView, binding_include, main,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
