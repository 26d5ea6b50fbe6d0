/*
 * Wraps a layout whose LinearLayout root holds a single required RecyclerView. inflate inflates
 * detached, attaches to the parent on request, and passes the root to bind. bind returns the
 * binding or throws a NullPointerException naming the missing ID.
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

public final class PopupRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerLanguage;

    public PopupRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerLanguage) {
        this.rootView = rootView;
        this.recyclerLanguage = recyclerLanguage;
    }

    @NonNull
    public static PopupRecyclerBinding bind(@NonNull View rootView) {

        int id = AppResources.id.recycler_language;
        // A null result here means the inflated tree has no view with this ID, which triggers the
        // error below.
        RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
        if (recyclerLanguage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast, not looked up, so a root that is not a LinearLayout throws
        // ClassCastException.
        return new PopupRecyclerBinding((LinearLayout) rootView, recyclerLanguage);
    }

    @NonNull
    public static PopupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root stays unattached here, and parent only supplies layout params. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(AppResources.layout.popup_recycler, parent, false);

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
