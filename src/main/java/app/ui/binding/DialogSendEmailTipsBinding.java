/*
 * Binds the email tips dialog layout, whose only required child is the tips text view; inflate
 * creates the views and bind looks the child up and wraps it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSendEmailTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  public DialogSendEmailTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since it is added here with
    // addView.
    View root = inflater.inflate(R.layout.dialog_send_email_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailTipsBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; a missing tv_tips throws at once, with a
    // message ending in the full resource name, of the form package:id/tv_tips.
    int id = R.id.tv_tips;
    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogSendEmailTipsBinding((LinearLayout) rootView, tvTips);
  }
}
