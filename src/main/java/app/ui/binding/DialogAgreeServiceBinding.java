/*
 * Binds the agree-service dialog layout, a LinearLayout root holding three TextViews. inflate
 * builds the view tree and calls bind, which finds each TextView by id and stores them with the
 * root in public final fields. If a TextView is absent, bind throws a NullPointerException naming
 * the first id that was not found.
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

public final class DialogAgreeServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvTips;

  public DialogAgreeServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvDecline, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDecline = tvDecline;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_agree_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order tv_agree, tv_decline, tv_tips, and id keeps the last one
      // tried, so a break reports exactly the view that was missing.
      id = AppResources.id.tv_agree;
      TextView tvAgree = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvAgree == null) {
        break missingId;
      }

      id = AppResources.id.tv_decline;
      TextView tvDecline = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDecline == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      TextView tvTips = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogAgreeServiceBinding((LinearLayout) rootView, tvAgree, tvDecline, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
