/*
 * Binds the dialog_photo_talk_rule layout, a LinearLayout root with TextViews under
 * tv_agree_continue and tv_decline. bind checks the two ids in that order and returns the holder
 * only when both are found. Otherwise it throws a NullPointerException naming the first absent
 * one. Each inflate overload inflates the layout detached, optionally adds it to the parent, and
 * ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class TalsaLiaRuleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreeContinue;

  @NonNull
  public final TextView tvDecline;

  public TalsaLiaRuleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgreeContinue, @NonNull TextView tvDecline) {
    this.rootView = rootView;
    this.tvAgreeContinue = tvAgreeContinue;
    this.tvDecline = tvDecline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalsaLiaRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalsaLiaRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added through
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(AppResources.layout.dialog_photo_talk_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalsaLiaRuleDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if tv_agree_continue and tv_decline are both missing, the exception
      // names tv_agree_continue.
      id = AppResources.id.tv_agree_continue;
      TextView tvAgreeContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeContinue == null) {
        break missingId;
      }

      id = AppResources.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new TalsaLiaRuleDialogBinding((LinearLayout) rootView, tvAgreeContinue, tvDecline);
    }
    // id still holds the value assigned just before the failed lookup, so the reported name
    // matches the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
