/*
 * Binds the reset-password screen: two EditTexts, each paired with an ImageView and a
 * RelativeLayout, a confirm TextView and an included status bar with its nested binding, all under
 * a LinearLayout root. bind checks the children one by one in a fixed order inside a labeled block
 * and calls the constructor only when all are present; otherwise the first absent id is the one
 * named in the exception. The main field repeats the root rather than naming a child. Callers use
 * the static inflate or bind methods; the instance itself holds only references and no other
 * state.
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

import com.jalverex.ai.R;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editEmailNewPassword;

  @NonNull
  public final EditText editEmailRepeatPassword;

  @NonNull
  public final ImageView imgLookNewPassword;

  @NonNull
  public final ImageView imgLookRepeatPassword;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final RelativeLayout layoutLookNewPassword;

  @NonNull
  public final RelativeLayout layoutLookRepeatPassword;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvConfirmReset;

  /**
   * Takes the views as already found, with no checks of its own; the non-null annotations hold
   * only because bind passes values after testing each one.
   */
  public ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editEmailNewPassword, @NonNull EditText editEmailRepeatPassword,
      @NonNull ImageView imgLookNewPassword, @NonNull ImageView imgLookRepeatPassword,
      @NonNull StatusBarBinding include, @NonNull RelativeLayout layoutLookNewPassword,
      @NonNull RelativeLayout layoutLookRepeatPassword, @NonNull LinearLayout main,
      @NonNull TextView tvConfirmReset) {
    this.rootView = rootView;
    this.editEmailNewPassword = editEmailNewPassword;
    this.editEmailRepeatPassword = editEmailRepeatPassword;
    this.imgLookNewPassword = imgLookNewPassword;
    this.imgLookRepeatPassword = imgLookRepeatPassword;
    this.include = include;
    this.layoutLookNewPassword = layoutLookNewPassword;
    this.layoutLookRepeatPassword = layoutLookRepeatPassword;
    this.main = main;
    this.tvConfirmReset = tvConfirmReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both EditTexts reports
      // edit_email_new_password, the first one checked.
      id = R.id.edit_email_new_password;
      EditText editEmailNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editEmailNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_email_repeat_password;
      EditText editEmailRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (editEmailRepeatPassword == null) {
        break missingId;
      }

      id = R.id.img_look_new_password;
      ImageView imgLookNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgLookNewPassword == null) {
        break missingId;
      }

      id = R.id.img_look_repeat_password;
      ImageView imgLookRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgLookRepeatPassword == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Presence of the included root is all this block checks; StatusBarBinding.bind then
      // resolves the included views and may throw its own missing-view error before the remaining
      // lookups here run.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout_look_new_password;
      RelativeLayout layoutLookNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookNewPassword == null) {
        break missingId;
      }

      id = R.id.layout_look_repeat_password;
      RelativeLayout layoutLookRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookRepeatPassword == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout, so main and rootView are the same view and this
      // step adds no check and cannot break out.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_confirm_reset;
      TextView tvConfirmReset = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReset == null) {
        break missingId;
      }

      return new ResetPasswordBinding((LinearLayout) rootView, editEmailNewPassword,
          editEmailRepeatPassword, imgLookNewPassword, imgLookRepeatPassword, binding_include,
          layoutLookNewPassword, layoutLookRepeatPassword, main, tvConfirmReset);
    }
    // For a missing tv_confirm_reset, id still holds that id, so the message ends with its full
    // resource name in package:id/tv_confirm_reset form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
