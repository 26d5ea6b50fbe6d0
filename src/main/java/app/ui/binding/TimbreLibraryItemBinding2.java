/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up. inflate
 * loads the layout, and bind casts the root and exposes it as both root and tvTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalverex.ai.AppResources;

public final class TimbreLibraryItemBinding2 implements ViewBinding {
    @NonNull
    public final TextView root;
    
    @NonNull
    public final TextView tvTitle;
    
    public TimbreLibraryItemBinding2(@NonNull TextView root, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
    
    @NonNull
    public static TimbreLibraryItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TimbreLibraryItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int __resourceId = AppResources.layout.item_timbre_library_screen_within;
        final View root = inflater.inflate(__resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static TimbreLibraryItemBinding2 bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the title view; a root of another class throws ClassCastException here.
        TextView tvTitle = (TextView) rootView;

        // root and tvTitle are the same object, so a change made through either affects the one
        // view.
        return new TimbreLibraryItemBinding2((TextView) rootView, tvTitle);
    }
}
