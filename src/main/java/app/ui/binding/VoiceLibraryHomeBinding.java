/*
 * Binds activity_voice_library_home: a LinearLayout root holding a back ImageView, a
 * CommonTabLayout and a NoScrollViewPager. bind looks up the three children by id with nested null
 * checks and returns the binding only when all are present. Otherwise it throws with the resource
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.jalverex.ai.AppResources;
import com.jalverex.ai.view.NoScrollViewPager;

public final class VoiceLibraryHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imgBack;

    /**
     * Not a separate child: bind assigns the root view itself, so main and root are the same
     * instance.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    public VoiceLibraryHomeBinding(@NonNull LinearLayout root, @NonNull ImageView imgBack,
            @NonNull LinearLayout main, @NonNull CommonTabLayout tabLayout,
            @NonNull NoScrollViewPager viewPager) {
        this.root = root;
        this.imgBack = imgBack;
        this.main = main;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceLibraryHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceLibraryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching, when requested, happens on
        // the next lines.
        View root = inflater.inflate(AppResources.layout.activity_voice_library_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceLibraryHomeBinding bind(@NonNull View view) {
        int id;
        id = AppResources.id.img_back;
        ImageView imgBack = ViewBindings.findChildViewById(view, id);
        if (imgBack != null) {
            // Cast before tab_layout is checked, so a root that is not a LinearLayout throws
            // ClassCastException even when tab_layout or view_pager is missing.
            LinearLayout main = (LinearLayout) view;

            id = AppResources.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = AppResources.id.view_pager;
                NoScrollViewPager viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    return new VoiceLibraryHomeBinding((LinearLayout) view, imgBack, main, tabLayout,
                            viewPager);
                }
            }
        }
        // If img_back is found but tab_layout is not, id still holds tab_layout and the exception
        // names it; view_pager is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
