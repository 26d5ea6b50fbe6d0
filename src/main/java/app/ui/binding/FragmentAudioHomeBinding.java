/*
 * Binds the audio home fragment layout to its tab strip and pager. inflate creates the tree
 * detached, optionally adds it to a parent, and hands the root to bind. bind resolves tab_layout
 * and then view_pager, throwing a NullPointerException with the resource name of the first missing
 * id. No adapter is set and the tab strip is not connected to the pager here, so the caller must
 * do both.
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

public final class FragmentAudioHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SmartTabLayout, so the view under tab_layout must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentAudioHomeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAudioHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_audio_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView.
      return new FragmentAudioHomeBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
