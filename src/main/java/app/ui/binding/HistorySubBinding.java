/*
 * Holds typed references to the empty-state layout, NestedScrollView, RecyclerView, RefreshLayout
 * and tip text of the fragment_history_sub layout. inflate creates the tree and passes it to bind,
 * and bind can also take a tree built elsewhere. bind resolves each view by id under the root,
 * stopping at the first absent one with a NullPointerException that names it. It then builds the
 * instance with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;

public final class HistorySubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCloudStorageTips;

  public HistorySubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoRecordYet,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerHistory,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvCloudStorageTips) {
    this.rootView = rootView;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.nestedScrollView = nestedScrollView;
    this.recyclerHistory = recyclerHistory;
    this.refreshLayout = refreshLayout;
    this.tvCloudStorageTips = tvCloudStorageTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root separately keeps the parent's layout
    // parameters without attaching twice. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySubBinding bind(@NonNull View rootView) {
    int id;
    // Every view is searched from rootView, whatever its depth in the layout, and id always holds
    // the id being searched. When the block breaks, that id is the one reported below.
    missingId: {
      id = R.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // RefreshLayout comes from the donkingliang refresh library. If the view with this id has a
      // different class, the cast throws a ClassCastException rather than reaching the missing-id
      // path.
      RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage_tips;
      TextView tvCloudStorageTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorageTips == null) {
        break missingId;
      }

      return new HistorySubBinding((LinearLayout) rootView, layoutNoRecordYet, nestedScrollView,
          recyclerHistory, refreshLayout, tvCloudStorageTips);
    }
    // Only reached through a break. The message joins the fixed text with the full resource name
    // of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
