/*
 * Binds the activity_voice_library_explore layout, whose LinearLayout root contains an EditText,
 * an ImageView, an included section, several LinearLayout sections, a NestedScrollView, two
 * RecyclerViews, a RefreshLayout and a TextView. bind walks thirteen id lookups as nested null
 * checks, assigning id before each one. When any check fails, control falls to the shared throw at
 * the end, with id naming the first absent view. The included view is converted to a
 * StatusBarBinding as soon as it is found, before the later lookups. inflate only creates the tree
 * and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.AppResources;

public final class VoiceLibraryExploreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgLanguage;

    /**
     * Holds the nested binding built from the included view, not the included view itself.
     */
    @NonNull
    public final StatusBarBinding include;

    @NonNull
    public final LinearLayout layoutData;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final LinearLayout layoutLanguage;

    @NonNull
    public final LinearLayout layoutNoRecordYet;

    @NonNull
    public final LinearLayout layoutReset;

    /**
     * Same object as root, assigned from the root view during bind.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerFilter;

    @NonNull
    public final RecyclerView recyclerVoice;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView tvResetFilters;

    public VoiceLibraryExploreBinding(@NonNull LinearLayout root, @NonNull EditText editText,
            @NonNull ImageView imgLanguage, @NonNull StatusBarBinding include,
            @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutFilter,
            @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutNoRecordYet,
            @NonNull LinearLayout layoutReset, @NonNull LinearLayout main,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerFilter,
            @NonNull RecyclerView recyclerVoice, @NonNull RefreshLayout refreshLayout,
            @NonNull TextView tvResetFilters) {
        this.root = root;
        this.editText = editText;
        this.imgLanguage = imgLanguage;
        this.include = include;
        this.layoutData = layoutData;
        this.layoutFilter = layoutFilter;
        this.layoutLanguage = layoutLanguage;
        this.layoutNoRecordYet = layoutNoRecordYet;
        this.layoutReset = layoutReset;
        this.main = main;
        this.nestedScrollView = nestedScrollView;
        this.recyclerFilter = recyclerFilter;
        this.recyclerVoice = recyclerVoice;
        this.refreshLayout = refreshLayout;
        this.tvResetFilters = tvResetFilters;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceLibraryExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceLibraryExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the inflated root, which
        // bind requires to be a LinearLayout.
        View root = inflater.inflate(AppResources.layout.activity_voice_library_explore, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceLibraryExploreBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and never after a failure, which lets the single
        // throw at the end name the right view.
        int id;
        id = AppResources.id.edit_text;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = AppResources.id.img_language;
            ImageView imgLanguage = ViewBindings.findChildViewById(view, id);
            if (imgLanguage != null) {
                id = AppResources.id.include;
                View include = ViewBindings.findChildViewById(view, id);
                if (include != null) {
                    // Runs before the later lookups, so anything StatusBarBinding.bind raises
                    // surfaces ahead of a missing-view error for layout_data or any id after it.
                    StatusBarBinding include_binding = StatusBarBinding.bind(include);

                    id = AppResources.id.layout_data;
                    LinearLayout layoutData = ViewBindings.findChildViewById(view, id);
                    if (layoutData != null) {
                        id = AppResources.id.layout_filter;
                        LinearLayout layoutFilter = ViewBindings.findChildViewById(view, id);
                        if (layoutFilter != null) {
                            id = AppResources.id.layout_language;
                            LinearLayout layoutLanguage = ViewBindings.findChildViewById(view, id);
                            if (layoutLanguage != null) {
                                id = AppResources.id.layout_no_record_yet;
                                LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(view, id);
                                if (layoutNoRecordYet != null) {
                                    id = AppResources.id.layout_reset;
                                    LinearLayout layoutReset = ViewBindings.findChildViewById(view, id);
                                    if (layoutReset != null) {
                                        // The root cast sits between the layout_reset and
                                        // nested_scroll_view lookups. A root that is not a
                                        // LinearLayout throws ClassCastException here even if
                                        // later ids are missing, while missing earlier ids are
                                        // still reported first.
                                        LinearLayout main = (LinearLayout) view;

                                        id = AppResources.id.nested_scroll_view;
                                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
                                        if (nestedScrollView != null) {
                                            id = AppResources.id.recycler_filter;
                                            RecyclerView recyclerFilter = ViewBindings.findChildViewById(view, id);
                                            if (recyclerFilter != null) {
                                                id = AppResources.id.recycler_voice;
                                                RecyclerView recyclerVoice = ViewBindings.findChildViewById(view, id);
                                                if (recyclerVoice != null) {
                                                    id = AppResources.id.refresh_layout;
                                                    // The type is inferred from the assignment, so a
                                                    // view with refresh_layout that is not a
                                                    // RefreshLayout fails with ClassCastException, not
                                                    // with the error below.
                                                    RefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                                                    if (refreshLayout != null) {
                                                        id = AppResources.id.tv_reset_filters;
                                                        TextView tvResetFilters = ViewBindings.findChildViewById(view, id);
                                                        if (tvResetFilters != null) {
                                                            // The root is cast again for the root field, and
                                                            // main receives the same instance.
                                                            return new VoiceLibraryExploreBinding((LinearLayout) view, editText,
                                                                    imgLanguage, include_binding, layoutData, layoutFilter,
                                                                    layoutLanguage, layoutNoRecordYet, layoutReset,
                                                                    main, nestedScrollView, recyclerFilter, recyclerVoice,
                                                                    refreshLayout, tvResetFilters);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if edit_text and img_language exist but include does not, the included
        // section is never bound. id is left at include, and the message carries include's
        // resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
