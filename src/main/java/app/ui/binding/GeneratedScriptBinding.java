/*
 * Binds the generated-script screen's view tree: nine child views found by id, the root exposed
 * twice, and an included status bar wrapped in its own binding. The inflate overloads create the
 * root and pass it to bind, and bind can also be called on a root inflated elsewhere. Lookups run
 * in a fixed order. The first missing id stops the search and is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jalverex.ai.AppResources;
import com.jalverex.ai.view.RotateGradientView;

/**
 * ViewBinding for activity_generated_script.xml.
 */
public final class GeneratedScriptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgUpload;

    @NonNull
    public final ImageView imgView;

    /**
     * Holds the binding that StatusBarBinding.bind returned for the child view with id include,
     * not that view itself.
     */
    @NonNull
    public final StatusBarBinding include;

    /**
     * Refers to the same LinearLayout as rootView, because bind takes it from the root rather than
     * by a lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerTab;

    @NonNull
    public final RotateGradientView rotateView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvRemaining;

    public GeneratedScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUpload,
                                   @NonNull ImageView imgView, @NonNull StatusBarBinding include,
                                   @NonNull LinearLayout main,
                                   @NonNull NestedScrollView nestedScrollView,
                                   @NonNull RecyclerView recyclerTab,
                                   @NonNull RotateGradientView rotateView,
                                   @NonNull TabLayout tabLayout, @NonNull TextView tvEdit,
                                   @NonNull TextView tvRemaining) {
        this.rootView = rootView;
        this.imgUpload = imgUpload;
        this.imgView = imgView;
        this.include = include;
        this.main = main;
        this.nestedScrollView = nestedScrollView;
        this.recyclerTab = recyclerTab;
        this.rotateView = rotateView;
        this.tabLayout = tabLayout;
        this.tvEdit = tvEdit;
        this.tvRemaining = tvRemaining;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneratedScriptBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root gets no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneratedScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_generated_script, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneratedScriptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.img_upload;
            ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
            if (imgUpload == null) {
                break missingId;
            }
            id = AppResources.id.img_view;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }
            id = AppResources.id.include;
            // The included view is fetched as a plain View, since only its presence is checked
            // here before it is handed to StatusBarBinding.bind.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The status bar is bound as soon as its view is found, so this call runs before the
            // nested scroll view and the later views are checked.
            StatusBarBinding statusBar = StatusBarBinding.bind(include);
            // main is filled from the root itself rather than by a lookup, because
            // findChildViewById never matches the view it is given, only its descendants.
            LinearLayout main = (LinearLayout) rootView;
            id = AppResources.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = AppResources.id.recycler_tab;
            RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTab == null) {
                break missingId;
            }
            id = AppResources.id.rotate_view;
            // Each lookup's result type is inferred from the variable it is assigned to. A view of
            // another class under this id therefore fails with ClassCastException rather than
            // breaking out.
            RotateGradientView rotateView = ViewBindings.findChildViewById(rootView, id);
            if (rotateView == null) {
                break missingId;
            }
            id = AppResources.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = AppResources.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }
            id = AppResources.id.tv_remaining;
            TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvRemaining == null) {
                break missingId;
            }
            return new GeneratedScriptBinding((LinearLayout) rootView, imgUpload, imgView, statusBar, main, nestedScrollView, recyclerTab, rotateView, tabLayout, tvEdit, tvRemaining);
        }
        // Reached only through a break, so id names the view that was absent. For example, if only
        // tab_layout is missing, every earlier view was found and the message names tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
