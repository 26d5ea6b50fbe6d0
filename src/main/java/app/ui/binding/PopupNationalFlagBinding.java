/*
 * Gives typed access to the one RecyclerView inside a layout whose root is a LinearLayout. inflate
 * inflates detached, optionally attaches the root to the parent, then calls bind. bind throws a
 * NullPointerException naming the ID if the RecyclerView is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class PopupNationalFlagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerNationalFlag;

    public PopupNationalFlagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerNationalFlag) {
        this.rootView = rootView;
        this.recyclerNationalFlag = recyclerNationalFlag;
    }

    @NonNull
    public static PopupNationalFlagBinding bind(@NonNull View rootView) {

        int id = AppResources.id.recycler_national_flag;
        // findChildViewById searches the root's descendants for this ID; a null result means the
        // layout lacks the required view.
        RecyclerView recyclerNationalFlag = ViewBindings.findChildViewById(rootView, id);
        if (recyclerNationalFlag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new PopupNationalFlagBinding((LinearLayout) rootView, recyclerNationalFlag);
    }

    @NonNull
    public static PopupNationalFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNationalFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the root detached. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(AppResources.layout.popup_national_flag, parent, false);

        if (attachToParent) {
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
