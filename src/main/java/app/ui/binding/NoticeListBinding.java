/*
 * Binds the notice list screen layout: a LinearLayout root holding an included status bar, a
 * RecyclerView and a tips TextView. bind resolves the included view first and wraps it in a nested
 * StatusBarBinding, then looks up the remaining children in order. The inflate overloads create
 * the view tree and send it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

/**
 * 通知列表
 */
public final class NoticeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Nested binding for the included status bar; the views inside the include are reached through
     * this object, not through the root.
     */
    @NonNull
    public final StatusBarBinding include;
    /**
     * Refers to the same LinearLayout instance as root, because bind casts the incoming view for
     * both fields.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView recyclerNotice;
    @NonNull
    public final TextView tvCloudStorageTips;

    public NoticeListBinding(
            @NonNull LinearLayout root,
            @NonNull StatusBarBinding include,
            @NonNull LinearLayout main,
            @NonNull RecyclerView recyclerNotice,
            @NonNull TextView tvCloudStorageTips
    ) {
        this.root = root;
        this.include = include;
        this.main = main;
        this.recyclerNotice = recyclerNotice;
        this.tvCloudStorageTips = tvCloudStorageTips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoticeListBinding bind(@NonNull View view) {
        int id;
        id = R.id.include;
        View includeView = ViewBindings.findChildViewById(view, id);
        if (includeView != null) {
            StatusBarBinding include = StatusBarBinding.bind(includeView);
            // This cast happens before the RecyclerView and tips lookups, so a root that is not a
            // LinearLayout raises a ClassCastException even when later children are also absent.
            LinearLayout main = (LinearLayout) view;
            id = R.id.recycler_notice;
            RecyclerView recyclerNotice = ViewBindings.findChildViewById(view, id);
            if (recyclerNotice != null) {
                id = R.id.tv_cloud_storage_tips;
                TextView tvCloudStorageTips = ViewBindings.findChildViewById(view, id);
                if (tvCloudStorageTips != null) {
                    return new NoticeListBinding((LinearLayout) view, include, main, recyclerNotice, tvCloudStorageTips);
                }
            }
        }
        // The id still holds whichever lookup failed: with include and recycler_notice present but
        // tv_cloud_storage_tips absent, the message names tv_cloud_storage_tips.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
