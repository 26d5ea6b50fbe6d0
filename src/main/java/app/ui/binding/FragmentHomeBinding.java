/*
 * Binds the fragment_home layout: nineteen required child views plus the LinearLayout root, all
 * held in final fields. inflate creates the tree and hands it to bind, which looks up each id in
 * declaration order. bind breaks out at the first absent id, so the thrown NullPointerException
 * names exactly one id even when several are missing. Each view is found once here, and later code
 * reads the fields instead of searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind only locates the Banner and the RefreshLayout from the outside libraries; it configures
   * neither.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgNotLoggedIn;

  @NonNull
  public final LinearLayout layoutAiCreate;

  @NonNull
  public final LinearLayout layoutCloneTimbre;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final RelativeLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutPricing;

  @NonNull
  public final LinearLayout layoutScriptDubbing;

  @NonNull
  public final LinearLayout layoutSts;

  @NonNull
  public final LinearLayout layoutTts;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNoRecordYetTips;

  @NonNull
  public final TextView tvPricing;

  /**
   * Typed LinearLayout despite its tv prefix. bind casts to this type, so if the layout puts any
   * other view class under tv_video, binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvVideo;

  /**
   * Takes twenty parameters in the same order as the fields. Swapping two of the same type, such
   * as layoutSts and layoutTts, would still compile and would bind the wrong rows.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgIcon, @NonNull ImageView imgNotLoggedIn,
      @NonNull LinearLayout layoutAiCreate, @NonNull LinearLayout layoutCloneTimbre,
      @NonNull LinearLayout layoutNoRecordYet, @NonNull RelativeLayout layoutNotice,
      @NonNull LinearLayout layoutPricing, @NonNull LinearLayout layoutScriptDubbing,
      @NonNull LinearLayout layoutSts, @NonNull LinearLayout layoutTts,
      @NonNull LinearLayout layoutVip, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerHistory, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView tvAll, @NonNull TextView tvNoRecordYetTips, @NonNull TextView tvPricing,
      @NonNull LinearLayout tvVideo) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgIcon = imgIcon;
    this.imgNotLoggedIn = imgNotLoggedIn;
    this.layoutAiCreate = layoutAiCreate;
    this.layoutCloneTimbre = layoutCloneTimbre;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.layoutNotice = layoutNotice;
    this.layoutPricing = layoutPricing;
    this.layoutScriptDubbing = layoutScriptDubbing;
    this.layoutSts = layoutSts;
    this.layoutTts = layoutTts;
    this.layoutVip = layoutVip;
    this.nestedScrollView = nestedScrollView;
    this.recyclerHistory = recyclerHistory;
    this.refreshLayout = refreshLayout;
    this.tvAll = tvAll;
    this.tvNoRecordYetTips = tvNoRecordYetTips;
    this.tvPricing = tvPricing;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return of ViewBinding to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only provides layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.banner;
      // Looks up the id among the root's descendants. The local variable's type fixes the cast
      // applied to the result.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_not_logged_in;
      ImageView imgNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (imgNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.layout_ai_create;
      LinearLayout layoutAiCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiCreate == null) {
        break missingId;
      }

      id = R.id.layout_clone_timbre;
      LinearLayout layoutCloneTimbre = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloneTimbre == null) {
        break missingId;
      }

      id = R.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      RelativeLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_pricing;
      LinearLayout layoutPricing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricing == null) {
        break missingId;
      }

      id = R.id.layout_script_dubbing;
      LinearLayout layoutScriptDubbing = ViewBindings.findChildViewById(rootView, id);
      if (layoutScriptDubbing == null) {
        break missingId;
      }

      id = R.id.layout_sts;
      LinearLayout layoutSts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSts == null) {
        break missingId;
      }

      id = R.id.layout_tts;
      LinearLayout layoutTts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTts == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      // Every view is looked up from the root, including those inside the scroll container, so how
      // deeply a view is nested does not affect bind.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_no_record_yet_tips;
      TextView tvNoRecordYetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordYetTips == null) {
        break missingId;
      }

      id = R.id.tv_pricing;
      TextView tvPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      id = R.id.tv_video;
      LinearLayout tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast here throws
      // ClassCastException if the root of fragment_home is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, imgIcon, imgNotLoggedIn,
          layoutAiCreate, layoutCloneTimbre, layoutNoRecordYet, layoutNotice, layoutPricing,
          layoutScriptDubbing, layoutSts, layoutTts, layoutVip, nestedScrollView, recyclerHistory,
          refreshLayout, tvAll, tvNoRecordYetTips, tvPricing, tvVideo);
    }
    // Example: if banner exists but img_icon and tv_all are both absent, id still holds img_icon
    // when the break fires. The message names img_icon, and tv_all is not reported until img_icon
    // is added. getResourceName gives the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
