/*
 * Holds typed references to the views of the activity_forgot_password layout, so callers do not
 * repeat lookups. Either inflate creates the layout and hands its root to bind, or a caller passes
 * an existing root straight to bind. bind looks up each required child by ID, stops at the first
 * one that is absent and throws, and otherwise builds the instance in one constructor call. The
 * nested status bar view is wrapped in its own StatusBarBinding, and every field is final and set
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final EditText editVerificationCode;

  /**
   * Not a raw view: the included status bar layout is wrapped in its own binding, so its children
   * are reached through this field's members.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final RelativeLayout layoutEmailClose;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVerifyEmail;

  public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editEmailAddress, @NonNull EditText editVerificationCode,
      @NonNull StatusBarBinding include, @NonNull RelativeLayout layoutEmailClose,
      @NonNull LinearLayout layoutVerifyCode, @NonNull LinearLayout main,
      @NonNull TextView tvSendCode, @NonNull TextView tvVerifyEmail) {
    this.rootView = rootView;
    this.editEmailAddress = editEmailAddress;
    this.editVerificationCode = editVerificationCode;
    this.include = include;
    this.layoutEmailClose = layoutEmailClose;
    this.layoutVerifyCode = layoutVerifyCode;
    this.main = main;
    this.tvSendCode = tvSendCode;
    this.tvVerifyEmail = tvVerifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so LayoutInflater returns the layout root that bind
    // needs rather than the parent; the parent still supplies layout parameters, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so the message below names the view whose lookup
    // failed; for example, if edit_email_address is found but edit_verification_code is not, id is
    // R.id.edit_verification_code at the throw.
    int id;
    missingId: {
      id = R.id.edit_email_address;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound. Views missing inside it fail in
      // StatusBarBinding.bind with that binding's own message.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout_email_close;
      RelativeLayout layoutEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailClose == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      LinearLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      // The root view itself is taken by a cast instead of a lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_email;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, editEmailAddress,
          editVerificationCode, binding_include, layoutEmailClose, layoutVerifyCode, main,
          tvSendCode, tvVerifyEmail);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
