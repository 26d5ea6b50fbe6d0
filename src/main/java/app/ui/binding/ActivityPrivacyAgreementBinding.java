/*
 * Wraps the privacy agreement layout: inflate creates the views from the resource, and bind checks
 * the include and the web view by id, builds a nested StatusBarBinding from the include and
 * returns them in one object. A lookup that finds nothing raises a NullPointerException carrying
 * the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WebView webView;

  /**
   * Nothing is validated here, so callers that build the object directly must supply non-null
   * views themselves.
   */
  public ActivityPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarBinding include, @NonNull LinearLayout main,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added; addView below adds it only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View because its binding is built from it next. Only the
      // presence of the include id is checked here, and its contents are left to
      // StatusBarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // An exception thrown from StatusBarBinding.bind is not caught here, so it leaves this
      // method directly rather than through the missing-id path below.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // main and rootView are one object; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrivacyAgreementBinding((LinearLayout) rootView, binding_include, main,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
