/*
 * Inflates the fragment_history_speech_to_speech layout and binds the same nine descendants, with
 * the same types and lookup order, that ScriptDubbingHistoryBinding binds for its own layout, so
 * this layout must define every one of those ids too. The inflate overloads build the tree and
 * optionally attach it, then hand the root to bind. bind fills the final fields or throws
 * NullPointerException naming the first id it could not find.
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

public final class SpeechToSpeechHistoryBinding implements ViewBinding {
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
   * A com.donkingliang.refresh RefreshLayout, so the view with id refresh_layout in this layout
   * must be of that class or a subclass.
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

  public SpeechToSpeechHistoryBinding(@NonNull LinearLayout root,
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
  public static SpeechToSpeechHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its XML layout attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechToSpeechHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a true attachToParent leads to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_speech_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechToSpeechHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sets id first; if tv_select_all is the only absent view, all eight earlier
    // lookups succeed and id ends at R.id.tv_select_all when the break fires.
    missingId: {
      id = R.id.layout_no_record_yet;
      // The search covers the root's descendants but not the root, and returns null when nothing
      // carries the id or the root is not a ViewGroup.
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

      // The root is cast only after every child was found, so a non-LinearLayout root still fails
      // with ClassCastException once all ids are present.
      return new SpeechToSpeechHistoryBinding((LinearLayout) rootView, layoutNoRecordYet, layoutTop,
          nestedScrollView, recyclerHistory, refreshLayout, tvCancel, tvCloudStorageTips, tvDelete,
          tvSelectAll);
    }
    // The failure message uses the full resource name; getResourceName throws
    // Resources.NotFoundException if these resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
