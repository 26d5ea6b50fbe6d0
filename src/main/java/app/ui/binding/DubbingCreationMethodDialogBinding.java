/*
 * Binds the dubbing creation method dialog layout: a LinearLayout root with one image and two
 * LinearLayout children. The inflate overloads load the layout and delegate to bind. bind finds
 * the three children by id in a fixed order and fails with NullPointerException on the first that
 * is missing. A built binding therefore holds a non-null reference in every field.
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

import com.jalverex.ai.AppResources;

public final class DubbingCreationMethodDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final ImageView imgComingSoon;
    
    @NonNull
    public final LinearLayout layoutAiGenerated;
    
    @NonNull
    public final LinearLayout layoutCreationManually;
    
    public DubbingCreationMethodDialogBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView imgComingSoon,
            @NonNull LinearLayout layoutAiGenerated,
            @NonNull LinearLayout layoutCreationManually) {
        this.root = root;
        this.imgComingSoon = imgComingSoon;
        this.layoutAiGenerated = layoutAiGenerated;
        this.layoutCreationManually = layoutCreationManually;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static DubbingCreationMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the root is left detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DubbingCreationMethodDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int __resourceId = AppResources.layout.dialog_dubbing_creation_method;
        final View root = inflater.inflate(__resourceId, parent, false);
        // This path requires a non-null parent, because addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DubbingCreationMethodDialogBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // With three lookups, the reported id is img_coming_soon, layout_ai_generated or
            // layout_creation_manually, whichever is missing first; later ones are not checked.
            id = AppResources.id.img_coming_soon;
            final ImageView imgComingSoon = ViewBindings.findChildViewById(rootView, id);
            if (imgComingSoon == null) {
                break missingId;
            }
            id = AppResources.id.layout_ai_generated;
            final LinearLayout layoutAiGenerated = ViewBindings.findChildViewById(rootView, id);
            if (layoutAiGenerated == null) {
                break missingId;
            }
            id = AppResources.id.layout_creation_manually;
            final LinearLayout layoutCreationManually = ViewBindings.findChildViewById(rootView, id);
            if (layoutCreationManually == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root of another class fails here with
            // ClassCastException.
            return new DubbingCreationMethodDialogBinding((LinearLayout) rootView, imgComingSoon,
                    layoutAiGenerated, layoutCreationManually);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
