/*
 * Builds a typed holder for the pricing layout: inflate turns the layout resource into views, and
 * bind looks up each required child by id and stores it in a final field. bind also accepts a root
 * inflated elsewhere, as long as it is a RelativeLayout holding every id. Callers get either a
 * complete binding or a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalverex.ai.R;
import com.jalverex.ai.view.NoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPricingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityPricingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull RelativeLayout layout, @NonNull SlidingTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are made for it; attaching happens
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // This is the same object as rootView, so layout and getRoot refer to one view; the cast
      // throws ClassCastException if the root is not a RelativeLayout, and that can only happen
      // after both image lookups succeed.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPricingBinding((RelativeLayout) rootView, imgBack, imgBg, layout,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
