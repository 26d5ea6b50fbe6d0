/*
 * Binds the dialog_dubbing_generating layout, a LinearLayout holding an animation image and two
 * text views. inflate builds the view tree and passes its root to bind, which finds the three
 * children by id in a fixed order. It returns a binding only when all three are present; otherwise
 * it throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class DialogDubbingGeneratingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imgAnimation;
    @NonNull
    public final TextView tvBackToHome;
    @NonNull
    public final TextView tvPercentage;

    public DialogDubbingGeneratingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAnimation,
                                          @NonNull TextView tvBackToHome, @NonNull TextView tvPercentage) {
        this.root = rootView;
        this.imgAnimation = imgAnimation;
        this.tvBackToHome = tvBackToHome;
        this.tvPercentage = tvPercentage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDubbingGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDubbingGeneratingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, and attaching is left to the check
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_dubbing_generating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDubbingGeneratingBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return, and id still holds the lookup that
        // came back null, for example R.id.tv_percentage when only that view is absent.
        missingId:
        {
            id = R.id.img_animation;
            ImageView imgAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imgAnimation == null) {
                break missingId;
            }

            id = R.id.tv_back_to_home;
            TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
            if (tvBackToHome == null) {
                break missingId;
            }

            id = R.id.tv_percentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all three lookups have succeeded.
            return new DialogDubbingGeneratingBinding((LinearLayout) rootView, imgAnimation, tvBackToHome,
                    tvPercentage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
