/*
 * Binds the dialog_photo_talk_convention layout: a LinearLayout root with three TextViews under
 * tv_agree, tv_decline and tv_policy. bind resolves them in that order, sharing one id variable,
 * and leaves the labelled block at the first absent child. It then throws a NullPointerException
 * naming that child. The inflate overloads inflate the layout detached, add it to the parent only
 * when attachToParent is true, and then call bind.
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

public final class TalsaLiaConventionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvPolicy;

  public TalsaLiaConventionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvDecline, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDecline = tvDecline;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalsaLiaConventionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalsaLiaConventionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is dialog_photo_talk_convention even though the class is named
    // otherwise. A change to that layout's child ids must be matched in bind.
    View root = inflater.inflate(AppResources.layout.dialog_photo_talk_convention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalsaLiaConventionDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides the reported id. For example, with tv_decline and tv_policy both
      // missing, the exception names tv_decline.
      id = AppResources.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = AppResources.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      // Like the two lookups above, this one requires the child to exist below the root, since
      // each of the three fields is marked @NonNull.
      id = AppResources.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Every child was found before this point, so the only remaining failure is a
      // ClassCastException if the root is not a LinearLayout.
      return new TalsaLiaConventionDialogBinding((LinearLayout) rootView, tvAgree, tvDecline,
          tvPolicy);
    }
    // The message is built from the root's resources, giving a name of the form
    // package:id/tv_policy for the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
