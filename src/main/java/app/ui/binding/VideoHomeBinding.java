/*
 * Binds the video home layout, a LinearLayout root with a SmartTabLayout and a plain ViewPager. An
 * inflate overload inflates the layout without attaching it, optionally adds the root to parent,
 * and passes it to bind. bind finds the tab strip and pager by id and throws, naming whichever is
 * absent first.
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
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class VideoHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public VideoHomeBinding(@NonNull LinearLayout root, @NonNull SmartTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException; with
    // false, parent only supplies layout parameters.
    View root = inflater.inflate(com.jalverex.ai.R.layout.fragment_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.jalverex.ai.R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.view_pager;
      // Reached only after tab_layout was found, so a layout missing both views reports
      // tab_layout.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-id error if the root element is not a
      // LinearLayout.
      return new VideoHomeBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
