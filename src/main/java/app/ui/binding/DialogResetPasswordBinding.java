/*
 * Collects typed references to the ten views of one layout, whose root is a LinearLayout. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, and passes the root
 * to bind. bind resolves each required child by ID in declaration order. The first one not found
 * ends the search, and a NullPointerException carrying that view's resource name is thrown, so a
 * returned binding always has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DialogResetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText editEmailNewPassword;
    @NonNull
    public final EditText editEmailRepeatPassword;
    @NonNull
    public final ImageView imgLookNewPassword;
    @NonNull
    public final ImageView imgLookRepeatPassword;
    @NonNull
    public final LinearLayout layoutClose;
    @NonNull
    public final RelativeLayout layoutLookNewPassword;
    @NonNull
    public final RelativeLayout layoutLookRepeatPassword;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    /**
     * The constructor only stores references; it does not check that the views belong to rootView,
     * so bind is the normal way to build one.
     */
    public DialogResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText editEmailNewPassword, @NonNull EditText editEmailRepeatPassword, @NonNull ImageView imgLookNewPassword, @NonNull ImageView imgLookRepeatPassword, @NonNull LinearLayout layoutClose, @NonNull RelativeLayout layoutLookNewPassword, @NonNull RelativeLayout layoutLookRepeatPassword, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.editEmailNewPassword = editEmailNewPassword;
        this.editEmailRepeatPassword = editEmailRepeatPassword;
        this.imgLookNewPassword = imgLookNewPassword;
        this.imgLookRepeatPassword = imgLookRepeatPassword;
        this.layoutClose = layoutClose;
        this.layoutLookNewPassword = layoutLookNewPassword;
        this.layoutLookRepeatPassword = layoutLookRepeatPassword;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static DialogResetPasswordBinding bind(@NonNull View rootView) {

        // id must be reassigned before each lookup. The error path after the block reads it to
        // report exactly which view was absent.
        int id = AppResources.id.edit_email_new_password;
        // Each break leaves the block at its first missing view, so later lookups are skipped and
        // no partially filled binding is created.
        missingId:
        {
            EditText editEmailNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (editEmailNewPassword == null) {
                break missingId;
            }

            id = AppResources.id.edit_email_repeat_password;
            EditText editEmailRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (editEmailRepeatPassword == null) {
                break missingId;
            }

            id = AppResources.id.img_look_new_password;
            ImageView imgLookNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (imgLookNewPassword == null) {
                break missingId;
            }

            id = AppResources.id.img_look_repeat_password;
            ImageView imgLookRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (imgLookRepeatPassword == null) {
                break missingId;
            }

            // layoutClose is a LinearLayout found by ID among the descendants, separate from the
            // root LinearLayout.
            id = AppResources.id.layout_close;
            LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = AppResources.id.layout_look_new_password;
            RelativeLayout layoutLookNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutLookNewPassword == null) {
                break missingId;
            }

            id = AppResources.id.layout_look_repeat_password;
            RelativeLayout layoutLookRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutLookRepeatPassword == null) {
                break missingId;
            }

            id = AppResources.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = AppResources.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Reaching this line means all nine lookups succeeded; the root cast fails with
            // ClassCastException if the layout root is not a LinearLayout.
            return new DialogResetPasswordBinding((LinearLayout) rootView, editEmailNewPassword, editEmailRepeatPassword, imgLookNewPassword, imgLookRepeatPassword, layoutClose, layoutLookNewPassword, layoutLookRepeatPassword, tvLeft, tvRight);
        }
        // Only reached after a break. The resource name makes the message readable, and
        // getResourceName throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegating with a null parent and false means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(AppResources.layout.dialog_reset_password, parent, false);

        if (attachToParent) {
            // This dereferences parent, so a true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
