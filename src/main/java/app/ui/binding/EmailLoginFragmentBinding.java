/*
 * Binds the fragment_login_email layout and exposes thirteen child views plus its LinearLayout
 * root: three EditTexts, one ImageView, two RelativeLayouts, a nested LinearLayout and six
 * TextViews. inflate reads the layout and delegates to bind. bind searches for every child in a
 * fixed order and constructs the binding only when all thirteen exist, so each public field is
 * non-null once obtained through it. The views are only located here; no text, visibility or
 * listeners are set.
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

public final class EmailLoginFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final EditText editEmailPassword;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imgLookPassword;

  @NonNull
  public final RelativeLayout layoutEmailClose;

  @NonNull
  public final RelativeLayout layoutLookPassword;

  /**
   * This is a LinearLayout found among rootView's descendants, so it is a separate object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The fourteen views are taken by position, and several share a type (three EditTexts, six
   * TextViews), so swapping two arguments still compiles but mislabels the fields; the argument
   * order must match the field list.
   */
  public EmailLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editEmailAddress, @NonNull EditText editEmailPassword,
      @NonNull EditText editVerificationCode, @NonNull ImageView imgLookPassword,
      @NonNull RelativeLayout layoutEmailClose, @NonNull RelativeLayout layoutLookPassword,
      @NonNull LinearLayout layoutVerifyCode, @NonNull TextView tvEmailLogin,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvLoginTips, @NonNull TextView tvRegisterTips,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.editEmailAddress = editEmailAddress;
    this.editEmailPassword = editEmailPassword;
    this.editVerificationCode = editVerificationCode;
    this.imgLookPassword = imgLookPassword;
    this.layoutEmailClose = layoutEmailClose;
    this.layoutLookPassword = layoutLookPassword;
    this.layoutVerifyCode = layoutVerifyCode;
    this.tvEmailLogin = tvEmailLogin;
    this.tvEmailTitle = tvEmailTitle;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginTips = tvLoginTips;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, the root is added
    // afterwards, and that call fails on a null parent.
    View root = inflater.inflate(AppResources.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. Because id is updated before
    // each one, an absent edit_verification_code, for example, breaks out with id holding that
    // resource even if later views are also absent.
    missingId: {
      id = AppResources.id.edit_email_address;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = AppResources.id.edit_email_password;
      EditText editEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (editEmailPassword == null) {
        break missingId;
      }

      id = AppResources.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = AppResources.id.img_look_password;
      ImageView imgLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgLookPassword == null) {
        break missingId;
      }

      id = AppResources.id.layout_email_close;
      RelativeLayout layoutEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailClose == null) {
        break missingId;
      }

      id = AppResources.id.layout_look_password;
      RelativeLayout layoutLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookPassword == null) {
        break missingId;
      }

      id = AppResources.id.layout_verify_code;
      // The view's static type comes from the assignment target, so a view with this id that is
      // not a LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = AppResources.id.tv_email_login;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_register_tips;
      TextView tvRegisterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the root cast requires the inflated
      // layout's top element to be a LinearLayout.
      return new EmailLoginFragmentBinding((LinearLayout) rootView, editEmailAddress,
          editEmailPassword, editVerificationCode, imgLookPassword, layoutEmailClose,
          layoutLookPassword, layoutVerifyCode, tvEmailLogin, tvEmailTitle, tvForgotPassword,
          tvLoginTips, tvRegisterTips, tvSendCode);
    }
    // Runs only after a break; throwing instead of returning null means callers never receive a
    // partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
