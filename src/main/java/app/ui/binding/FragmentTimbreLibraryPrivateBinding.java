/*
 * Holds a NestedScrollView, a SwipeRecyclerView and a RefreshLayout from the
 * fragment_timbre_library_private layout, whose root is a FrameLayout. inflate creates the tree
 * and calls bind. bind finds the three ids in order and constructs the binding, or throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentTimbreLibraryPrivateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SwipeRecyclerView recyclerTimbre;

    /**
     * This RefreshLayout is from com.donkingliang.refresh, a different class from the
     * SmartRefreshLayout in FragmentTextSubBinding, so callers use that library's API on it.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    public FragmentTimbreLibraryPrivateBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull SwipeRecyclerView recyclerTimbre,
            @NonNull RefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerTimbre = recyclerTimbre;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimbreLibraryPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimbreLibraryPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; when attachToParent is
        // true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_timbre_library_private, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is nested_scroll_view, recycler_timbre, refresh_layout. If recycler_timbre is
     * absent, the message names it and refresh_layout is never checked.
     */
    @NonNull
    public static FragmentTimbreLibraryPrivateBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_timbre;
            SwipeRecyclerView recyclerTimbre = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTimbre == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with another root type fails here with
            // a ClassCastException.
            return new FragmentTimbreLibraryPrivateBinding((FrameLayout) rootView,
                    nestedScrollView, recyclerTimbre, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
