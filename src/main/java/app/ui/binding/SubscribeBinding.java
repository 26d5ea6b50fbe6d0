/*
 * Binds the activity_subscribe layout: a LinearLayout root holding an included status bar, an
 * empty-state layout, a scroll view, a RecyclerView and a RefreshLayout from the donkingliang
 * refresh library. inflate builds the tree and calls bind, which resolves each child in a fixed
 * order and throws on the first one missing. The included view is wrapped in its own
 * StatusBarBinding, so its children are reached through include.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;

public final class SubscribeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included layout rather than a raw View; bind builds it from the
     * child with id include.
     */
    @NonNull
    public final StatusBarBinding include;

    @NonNull
    public final LinearLayout layoutNoRecordYet;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerSubscribe;

    @NonNull
    public final RefreshLayout refreshLayout;

    public SubscribeBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include, @NonNull LinearLayout layoutNoRecordYet, @NonNull LinearLayout main, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerSubscribe, @NonNull RefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.include = include;
        this.layoutNoRecordYet = layoutNoRecordYet;
        this.main = main;
        this.nestedScrollView = nestedScrollView;
        this.recyclerSubscribe = recyclerSubscribe;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubscribeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include != null) {
                // The nested binding is created as soon as include is found, before the remaining
                // children of this layout are checked.
                StatusBarBinding binding_include = StatusBarBinding.bind(include);
                id = R.id.layout_no_record_yet;
                LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
                if (layoutNoRecordYet != null) {
                    // findChildViewById searches only below rootView, so the root itself is taken
                    // by cast instead of looked up; main therefore aliases rootView.
                    LinearLayout main = (LinearLayout) rootView;
                    id = R.id.nested_scroll_view;
                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                    if (nestedScrollView != null) {
                        id = R.id.recycler_subscribe;
                        RecyclerView recyclerSubscribe = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerSubscribe != null) {
                            id = R.id.refresh_layout;
                            RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                return new SubscribeBinding((LinearLayout) rootView, binding_include, layoutNoRecordYet, main, nestedScrollView, recyclerSubscribe, refreshLayout);
                            }
                        }
                    }
                }
            }
            // Any null lookup above falls through to here; id still holds the resource id of the
            // view that was not found.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return SubscribeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root for bind rather than
        // parent.
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return SubscribeBinding.bind(root);
    }
}
