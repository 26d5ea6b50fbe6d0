/*
 * Gives typed access to the five child views and the LinearLayout root of the dubbing character
 * name dialog layout. inflate loads that layout and passes its root to bind. bind looks up every
 * child by id and constructs the binding only when all are present; otherwise it throws
 * NullPointerException naming the first absent id. The fields are final, so a binding keeps the
 * references found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DubbingCharacterNameDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final EditText editText;
    
    @NonNull
    public final TextView tvCancel;
    
    @NonNull
    public final TextView tvNumber;
    
    @NonNull
    public final TextView tvSave;
    
    @NonNull
    public final TextView tvTitle;
    
    public DubbingCharacterNameDialogBinding(
            @NonNull LinearLayout root,
            @NonNull EditText editText,
            @NonNull TextView tvCancel,
            @NonNull TextView tvNumber,
            @NonNull TextView tvSave,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.editText = editText;
        this.tvCancel = tvCancel;
        this.tvNumber = tvNumber;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static DubbingCharacterNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DubbingCharacterNameDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int __resourceId = AppResources.layout.dialog_dubbing_character_name;
        final View root = inflater.inflate(__resourceId, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Checks edit_text, tv_cancel, tv_number, tv_save and tv_title in that order; if tv_number is
     * absent, tv_save and tv_title are never looked up and the message names tv_number.
     */
    @NonNull
    public static DubbingCharacterNameDialogBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = AppResources.id.edit_text;
            final EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = AppResources.id.tv_cancel;
            final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = AppResources.id.tv_number;
            final TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }
            id = AppResources.id.tv_save;
            final TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = AppResources.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here even after every child was found.
            return new DubbingCharacterNameDialogBinding((LinearLayout) rootView, editText, tvCancel,
                    tvNumber, tvSave, tvTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
