/*
 * Binds the web-view activity layout to typed fields. inflate loads the layout detached, adds it
 * to a parent only when asked, and always ends in bind. bind looks up the required children in a
 * fixed order and either builds the holder or throws a NullPointerException naming the first
 * missing id, so every field of a constructed instance is non-null.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included status bar, built by StatusBarBinding.bind from the view found
   * under the include id.
   */
  @NonNull
  public final StatusBarBinding include;

  /**
   * Not looked up by id: bind casts the root itself, so main and rootView hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include,
      @NonNull LinearLayout main, @NonNull WebView webView) {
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; a true flag
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(AppResources.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_include, main, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
