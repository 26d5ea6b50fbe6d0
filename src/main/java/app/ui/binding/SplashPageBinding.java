/*
 * Turns the inflated guide-pager layout into one object holding its six required child views and
 * its FrameLayout root. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and either builds the binding or throws, so no instance has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.R;

/**
 * Holds the views of activity_splash_page, the guide pager shown on the first start.
 */
public final class SplashPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTryNow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, after each view has been found non-null.
   */
  private SplashPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTitle, @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout layout2, @NonNull TextView tvSkip, @NonNull TextView tvTryNow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.indicatorLayout = indicatorLayout;
    this.layout2 = layout2;
    this.tvSkip = tvSkip;
    this.tvTryNow = tvTryNow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build LayoutParams from, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies LayoutParams; attaching then needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_splash_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashPageBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed; if tv_skip were absent, the three lookups before it succeed and id ends as
    // tv_skip.
    missingId: {
      id = AppResources.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = AppResources.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = AppResources.id.tv_try_now;
      TextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SplashPageBinding((FrameLayout) rootView, imgTitle, indicatorLayout, layout2, tvSkip, tvTryNow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
