/*
 * Binds the SMS login layout: a LinearLayout root holding a checkbox and its container, mobile
 * number and verification code inputs, two image views, a status bar include and five text views.
 * inflate creates the views from the resource, and bind resolves every child by id in a fixed
 * order, wrapping the include in its own StatusBarBinding. The first missing id stops binding with
 * a NullPointerException naming it, so bind never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmsLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imgLoginWx;

  @NonNull
  public final ImageView imgLoginemail;

  /**
   * Holds the nested binding built from the include, not the included view itself.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNationalFlag;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The constructor only stores its thirteen arguments, so a direct caller can swap same-typed
   * ones, such as the five TextViews or the two EditTexts, without any error.
   */
  public SmsLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText editMobileNumber, @NonNull EditText editVerificationCode,
      @NonNull ImageView imgLoginWx, @NonNull ImageView imgLoginemail,
      @NonNull StatusBarBinding include, @NonNull LinearLayout layoutCheckbox,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvLoginTips,
      @NonNull TextView tvNationalFlag, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editMobileNumber = editMobileNumber;
    this.editVerificationCode = editVerificationCode;
    this.imgLoginWx = imgLoginWx;
    this.imgLoginemail = imgLoginemail;
    this.include = include;
    this.layoutCheckbox = layoutCheckbox;
    this.tvEmailTitle = tvEmailTitle;
    this.tvLoginTips = tvLoginTips;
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
  public static SmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; the view is added to it below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so a layout lacking both checkbox
      // and tv_send_code reports checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      EditText editMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.img_login_wx;
      ImageView imgLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginWx == null) {
        break missingId;
      }

      id = R.id.img_loginemail;
      ImageView imgLoginemail = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginemail == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the include id is checked here. Its contents are checked by
      // StatusBarBinding.bind before any view after it is looked up.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // binding_include is stored in the include field; the included view itself is not kept as a
      // separate field of this binding.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_national_flag;
      TextView tvNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalFlag == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root is cast last, after all twelve lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new SmsLoginBinding((LinearLayout) rootView, checkbox, editMobileNumber,
          editVerificationCode, imgLoginWx, imgLoginemail, binding_include, layoutCheckbox,
          tvEmailTitle, tvLoginTips, tvNationalFlag, tvPhoneLogin, tvSendCode);
    }
    // The message carries the full resource name, such as package:id/tv_send_code, of the id whose
    // lookup came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
