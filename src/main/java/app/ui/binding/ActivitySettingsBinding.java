/*
 * Gives typed access to the views of the settings screen layout so callers avoid repeated ID
 * lookups. Callers get an instance through inflate, which inflates the layout and delegates to
 * bind, or by calling bind on a view tree that is already inflated. bind resolves each required
 * child by ID and throws if any is absent. It also wraps the included status bar in its own
 * StatusBarBinding and stores the root LinearLayout under both rootView and main.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child binding built by StatusBarBinding.bind from the view under the include ID, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutDeleteAccount;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutLogOut;

  @NonNull
  public final LinearLayout layoutPrivacyAgreement;

  @NonNull
  public final LinearLayout layoutUserService;

  /**
   * Same object as rootView: bind casts the root and passes it for both fields.
   */
  @NonNull
  public final LinearLayout main;

  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include,
      @NonNull LinearLayout layoutAboutUs, @NonNull LinearLayout layoutDeleteAccount,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutLogOut,
      @NonNull LinearLayout layoutPrivacyAgreement, @NonNull LinearLayout layoutUserService,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.include = include;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutLanguage = layoutLanguage;
    this.layoutLogOut = layoutLogOut;
    this.layoutPrivacyAgreement = layoutPrivacyAgreement;
    this.layoutUserService = layoutUserService;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only lets the inflater derive layout params from
    // it. The root is added by hand when attachToParent is true, which then requires a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end, with id still
    // naming the view that was not found.
    missingId: {
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      // A missing include view skips every later lookup and falls through to the throw with id
      // equal to the include ID.
      if (include != null) {
        StatusBarBinding binding_include = StatusBarBinding.bind(include);
        id = AppResources.id.layout_about_us;
        LinearLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
        if (layoutAboutUs == null) {
          break missingId;
        }

        id = AppResources.id.layout_delete_account;
        LinearLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
        if (layoutDeleteAccount == null) {
          break missingId;
        }

        id = AppResources.id.layout_language;
        LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
        if (layoutLanguage == null) {
          break missingId;
        }

        id = AppResources.id.layout_log_out;
        LinearLayout layoutLogOut = ViewBindings.findChildViewById(rootView, id);
        if (layoutLogOut == null) {
          break missingId;
        }

        id = AppResources.id.layout_privacy_agreement;
        LinearLayout layoutPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
        if (layoutPrivacyAgreement == null) {
          break missingId;
        }

        id = AppResources.id.layout_user_service;
        LinearLayout layoutUserService = ViewBindings.findChildViewById(rootView, id);
        if (layoutUserService == null) {
          break missingId;
        }

        // Taken from the root, not by ID; a root that is not a LinearLayout fails here with
        // ClassCastException instead of the missing-view error.
        LinearLayout main = (LinearLayout) rootView;

        return new ActivitySettingsBinding((LinearLayout) rootView, binding_include, layoutAboutUs,
            layoutDeleteAccount, layoutLanguage, layoutLogOut, layoutPrivacyAgreement,
            layoutUserService, main);
      }
    }
    // For example, if the log-out row is missing, id equals AppResources.id.layout_log_out and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
