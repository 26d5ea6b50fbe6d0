/*
 * Binds the fragment_login_phone layout: two EditTexts, three TextViews and the LinearLayout root.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves the five
 * children in a fixed order and constructs the binding only if every one is present. A missing
 * child raises a NullPointerException carrying that child's resource name; the class sets no text
 * or listeners itself.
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

public final class PhoneLoginFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final TextView tvNationalFlag;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Parameters of the same type sit side by side (two EditTexts, three TextViews), so the call
   * order must match the field order; a swapped pair would still compile.
   */
  public PhoneLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editMobileNumber, @NonNull EditText editVerificationCode,
      @NonNull TextView tvNationalFlag, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.editMobileNumber = editMobileNumber;
    this.editVerificationCode = editVerificationCode;
    this.tvNationalFlag = tvNationalFlag;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent supplies LayoutParams and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; the actual attach comes from
    // addView when requested, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is set before
    // each lookup, so that path names tv_national_flag, for example, if it is the first absent
    // view, even when tv_send_code is missing too.
    missingId: {
      id = AppResources.id.edit_mobile_number;
      EditText editMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = AppResources.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = AppResources.id.tv_national_flag;
      TextView tvNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalFlag == null) {
        break missingId;
      }

      id = AppResources.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
      return new PhoneLoginFragmentBinding((LinearLayout) rootView, editMobileNumber,
          editVerificationCode, tvNationalFlag, tvPhoneLogin, tvSendCode);
    }
    // Converts the int id to its full resource name for the message, so the exception identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
