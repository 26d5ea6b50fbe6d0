/*
 * Wraps the fragment_profile_home layout in one object whose fields reach its twenty-five required
 * child views by type. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each child by id in a fixed order and either builds the binding
 * through the constructor or throws a NullPointerException naming the first missing id. The root
 * itself must be a LinearLayout, and bind may also be called on a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once by the constructor, so a binding keeps pointing at the
 * same views for its lifetime and holds no other state.
 */
public final class ProfileHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgVipLogo;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutAccount;

  /**
   * Typed as RelativeLayout because bind looks it up with that type; the generic lookup result is
   * assigned without a check, so a different view class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout layoutCopyUid;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutGeneration;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutOfficial;

  @NonNull
  public final LinearLayout layoutPointsDetail;

  @NonNull
  public final LinearLayout layoutRateUs;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutSubscribe;

  /**
   * Like layoutCopyUid this is a RelativeLayout, while every other layout field here is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutVipBg;

  @NonNull
  public final LinearLayout layoutWebsite;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvUserVip;

  @NonNull
  public final TextView tvViewPlanBenefits;

  @NonNull
  public final TextView tvVipPts;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Kept as a plain View, so callers get no type-specific methods without a cast of their own.
   */
  @NonNull
  public final View view;

  /**
   * Stores the 26 references as given with no null checks; the NonNull annotations are only hints,
   * so code calling this directly instead of bind must pass real views.
   */
  public ProfileHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgVipLogo, @NonNull LinearLayout layoutAboutUs,
      @NonNull LinearLayout layoutAccount, @NonNull RelativeLayout layoutCopyUid,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutGeneration,
      @NonNull LinearLayout layoutNotice, @NonNull LinearLayout layoutOfficial,
      @NonNull LinearLayout layoutPointsDetail, @NonNull LinearLayout layoutRateUs,
      @NonNull LinearLayout layoutSetting, @NonNull LinearLayout layoutSubscribe,
      @NonNull RelativeLayout layoutUserInfo, @NonNull LinearLayout layoutVipBg,
      @NonNull LinearLayout layoutWebsite, @NonNull TextView tvNikeName,
      @NonNull TextView tvNotLogin, @NonNull TextView tvUid, @NonNull TextView tvUpdateNow,
      @NonNull TextView tvUserVip, @NonNull TextView tvViewPlanBenefits,
      @NonNull TextView tvVipPts, @NonNull TextView tvVipTime, @NonNull View view) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgVipLogo = imgVipLogo;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAccount = layoutAccount;
    this.layoutCopyUid = layoutCopyUid;
    this.layoutFeedback = layoutFeedback;
    this.layoutGeneration = layoutGeneration;
    this.layoutNotice = layoutNotice;
    this.layoutOfficial = layoutOfficial;
    this.layoutPointsDetail = layoutPointsDetail;
    this.layoutRateUs = layoutRateUs;
    this.layoutSetting = layoutSetting;
    this.layoutSubscribe = layoutSubscribe;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVipBg = layoutVipBg;
    this.layoutWebsite = layoutWebsite;
    this.tvNikeName = tvNikeName;
    this.tvNotLogin = tvNotLogin;
    this.tvUid = tvUid;
    this.tvUpdateNow = tvUpdateNow;
    this.tvUserVip = tvUserVip;
    this.tvViewPlanBenefits = tvViewPlanBenefits;
    this.tvVipPts = tvVipPts;
    this.tvVipTime = tvVipTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that bind cast from its argument, not any of the looked-up
    // children.
    return rootView;
  }

  @NonNull
  public static ProfileHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so the root gets no layout params from a container
    // until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that parent's layout params, while false
    // keeps it unattached so attaching is done below only on request.
    View root = inflater.inflate(AppResources.layout.fragment_profile_home, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    // The twenty-five children are looked up in a fixed order, and the first one not found stops
    // the search, so later views are never checked and the error reports only that first id.
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_vip_logo;
      ImageView imgVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVipLogo == null) {
        break missingId;
      }

      id = AppResources.id.layout_about_us;
      LinearLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = AppResources.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = AppResources.id.layout_copy_uid;
      RelativeLayout layoutCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyUid == null) {
        break missingId;
      }

      id = AppResources.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = AppResources.id.layout_generation;
      LinearLayout layoutGeneration = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneration == null) {
        break missingId;
      }

      id = AppResources.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = AppResources.id.layout_official;
      LinearLayout layoutOfficial = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficial == null) {
        break missingId;
      }

      id = AppResources.id.layout_points_detail;
      LinearLayout layoutPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointsDetail == null) {
        break missingId;
      }

      id = AppResources.id.layout_rate_us;
      LinearLayout layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = AppResources.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = AppResources.id.layout_subscribe;
      LinearLayout layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      id = AppResources.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_vip_bg;
      LinearLayout layoutVipBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBg == null) {
        break missingId;
      }

      id = AppResources.id.layout_website;
      LinearLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = AppResources.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = AppResources.id.tv_not_login;
      TextView tvNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = AppResources.id.tv_update_now;
      TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_vip;
      TextView tvUserVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVip == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_plan_benefits;
      TextView tvViewPlanBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlanBenefits == null) {
        break missingId;
      }

      id = AppResources.id.tv_vip_pts;
      TextView tvVipPts = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPts == null) {
        break missingId;
      }

      id = AppResources.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = AppResources.id.view;
      // This is the last lookup, so getting past it means every required child was found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup, so a wrong root type
      // surfaces only when all children exist, and a missing child is reported first.
      return new ProfileHomeBinding((LinearLayout) rootView, imgHeader, imgVipLogo, layoutAboutUs,
          layoutAccount, layoutCopyUid, layoutFeedback, layoutGeneration, layoutNotice,
          layoutOfficial, layoutPointsDetail, layoutRateUs, layoutSetting, layoutSubscribe,
          layoutUserInfo, layoutVipBg, layoutWebsite, tvNikeName, tvNotLogin, tvUid, tvUpdateNow,
          tvUserVip, tvViewPlanBenefits, tvVipPts, tvVipTime, view);
    }
    // id still holds the id set just before the failed lookup; for example, with tv_uid and
    // tv_vip_time both absent, the lookups stop at tv_uid and the message carries a resource name
    // ending in id/tv_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
