/*
 * Inflates the fragment_history_script_dubbing layout and gathers its LinearLayout root and nine
 * descendants, among them a RecyclerView, a NestedScrollView and a RefreshLayout. The inflate
 * overloads only create the view tree and optionally attach it; bind does the lookups, in field
 * order, and stops at the first absent id with a NullPointerException carrying that id's resource
 * name. Fields are final and set once in the constructor, so each binding stays tied to one
 * inflated tree.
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

public final class ScriptDubbingHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * This RefreshLayout comes from com.donkingliang.refresh, not the SmartRefreshLayout used by
   * AudioStsBinding, so the two refresh_layout ids bind to different classes.
   */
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

  public ScriptDubbingHistoryBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutNoRecordYet, @NonNull RelativeLayout layoutTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerHistory,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvCloudStorageTips, @NonNull TextView tvDelete,
      @NonNull TextView tvSelectAll) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ScriptDubbingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDubbingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always stays detached; addView runs only for a true flag, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_script_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDubbingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress; if tv_cancel is absent after five successful lookups, the
    // break leaves id at R.id.tv_cancel and the message names it.
    missingId: {
      id = R.id.layout_no_record_yet;
      // findChildViewById searches below the root only and yields null both for an absent id and
      // for a non-ViewGroup root, so either case ends in the exception below.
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

      // Reached only after all nine lookups succeed; casting the root throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ScriptDubbingHistoryBinding((LinearLayout) rootView, layoutNoRecordYet, layoutTop,
          nestedScrollView, recyclerHistory, refreshLayout, tvCancel, tvCloudStorageTips, tvDelete,
          tvSelectAll);
    }
    // Maps the id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
