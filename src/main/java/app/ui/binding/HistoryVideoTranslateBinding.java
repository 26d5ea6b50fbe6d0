/*
 * Wraps the view tree of fragment_history_video_translate and exposes its list, refresh, scroll
 * and selection controls as final fields. Both inflate overloads inflate that layout and call
 * bind. bind checks nine ids in a fixed order and builds an instance only when every one is found.
 * The first absent id ends the search and is named in a NullPointerException, and the root itself
 * must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class HistoryVideoTranslateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  /**
   * A RelativeLayout, unlike the other containers here. Its lookup casts to that class, so a
   * different container under layout_top fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCloudStorageTips;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Assigns fields directly without validation. Only bind checks that each view is present before
   * calling this.
   */
  public HistoryVideoTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoRecordYet, @NonNull RelativeLayout layoutTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerHistory,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvCloudStorageTips, @NonNull TextView tvDelete,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.layoutTop = layoutTop;
    this.nestedScrollView = nestedScrollView;
    this.recyclerHistory = recyclerHistory;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvCloudStorageTips = tvCloudStorageTips;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVideoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVideoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name does not match this class's name; the id lookups in bind must match views in
    // this layout.
    View root = inflater.inflate(R.layout.fragment_history_video_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs. If bind then throws, the partly bound root stays in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static HistoryVideoTranslateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.layout_no_record_yet;
      // The search starts at the root, so these ids may sit at any depth beneath it.
      LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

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

      // tv_cancel, tv_cloud_storage_tips, tv_delete and tv_select_all are each cast to TextView.
      // Subclasses such as Button pass, while unrelated views throw ClassCastException.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage_tips;
      TextView tvCloudStorageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorageTips == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only after all nine views were found, so every field of the new instance is
      // non-null.
      return new HistoryVideoTranslateBinding((LinearLayout) rootView, layoutNoRecordYet, layoutTop,
          nestedScrollView, recyclerHistory, refreshLayout, tvCancel, tvCloudStorageTips, tvDelete,
          tvSelectAll);
    }
    // Example: when refresh_layout is absent, id still holds it after the four earlier lookups, so
    // the message names refresh_layout and the TextView ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
