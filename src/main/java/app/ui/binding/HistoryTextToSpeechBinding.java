/*
 * Binds the text-to-speech history fragment layout and exposes its nine required children and
 * LinearLayout root as final fields. The inflate overloads load that layout and pass the root to
 * bind. bind resolves the children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find. Each child is typed by the variable
 * it is assigned to, so a view of an unrelated class under the same id fails at that assignment
 * with ClassCastException.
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
import com.jalverex.ai.AppResources;

/**
 * Every field is set once from bind's results; none is re-read from the view tree later.
 */
public final class HistoryTextToSpeechBinding implements ViewBinding {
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
    
    public HistoryTextToSpeechBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout layoutNoRecordYet,
            @NonNull RelativeLayout layoutTop,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerHistory,
            @NonNull RefreshLayout refreshLayout,
            @NonNull TextView tvCancel,
            @NonNull TextView tvCloudStorageTips,
            @NonNull TextView tvDelete,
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
    public static HistoryTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HistoryTextToSpeechBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int __resourceId = AppResources.layout.fragment_history_text_to_speech;
        final View root = inflater.inflate(__resourceId, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HistoryTextToSpeechBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The order of lookups decides which id is reported: layout_no_record_yet is checked
            // first and tv_select_all last, so if two views are missing only the earlier one is
            // named.
            id = AppResources.id.layout_no_record_yet;
            final LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoRecordYet == null) {
                break missingId;
            }
            id = AppResources.id.layout_top;
            final RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            id = AppResources.id.nested_scroll_view;
            final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = AppResources.id.recycler_history;
            final RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHistory == null) {
                break missingId;
            }
            id = AppResources.id.refresh_layout;
            // Looked up the same way as the platform views; the generic result is cast to
            // RefreshLayout, so the view under this id must be a RefreshLayout or a subclass.
            final RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = AppResources.id.tv_cancel;
            final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = AppResources.id.tv_cloud_storage_tips;
            final TextView tvCloudStorageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudStorageTips == null) {
                break missingId;
            }
            id = AppResources.id.tv_delete;
            final TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }
            id = AppResources.id.tv_select_all;
            final TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here after all children were found.
            return new HistoryTextToSpeechBinding((LinearLayout) rootView, layoutNoRecordYet,
                    layoutTop, nestedScrollView, recyclerHistory, refreshLayout, tvCancel,
                    tvCloudStorageTips, tvDelete, tvSelectAll);
        }
        // id still holds the value of the failed lookup because the break skips every later
        // assignment.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
