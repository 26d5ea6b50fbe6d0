/*
 * Wraps the activity_user_service_agreement layout: a LinearLayout root with an included section
 * and a WebView. bind finds the include view, turns it into a nested StatusBarBinding, then finds
 * the web view. If either view is missing, it throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class UserServiceAgreementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final StatusBarBinding include;

    /**
     * Refers to the same object as root; bind fills both from the one root view.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final WebView webView;

    public UserServiceAgreementBinding(@NonNull LinearLayout root, @NonNull StatusBarBinding include,
            @NonNull LinearLayout main, @NonNull WebView webView) {
        this.root = root;
        this.include = include;
        this.main = main;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_user_service_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserServiceAgreementBinding bind(@NonNull View view) {
        int id;
        id = AppResources.id.include;
        // The found view is passed whole to StatusBarBinding.bind, and the resulting binding is
        // stored instead of the raw view.
        View include = ViewBindings.findChildViewById(view, id);
        if (include != null) {
            StatusBarBinding binding_include = StatusBarBinding.bind(include);
            // This cast runs before web_view is looked up, so a root that is not a LinearLayout
            // raises ClassCastException even when the web view is missing.
            LinearLayout main = (LinearLayout) view;

            id = AppResources.id.web_view;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                return new UserServiceAgreementBinding((LinearLayout) view, binding_include, main, webView);
            }
        }
        // Reached when either lookup fails. id still holds the include id if that lookup failed
        // first, or web_view otherwise.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
