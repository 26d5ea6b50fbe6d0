/*
 * Binds the points tips dialog layout: bind finds the close image and two text views under a
 * LinearLayout root and returns them as final fields, while inflate first supplies the root from
 * the layout resource. Views are checked in the order close image, buy text, tips text, and the
 * first one missing decides which id the error names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStsPointsTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvTips;

  public DialogStsPointsTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvBuy, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvBuy = tvBuy;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStsPointsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStsPointsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sts_points_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStsPointsTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the root is cast only now, so a wrong root
      // type shows up as a ClassCastException rather than as a missing id.
      return new DialogStsPointsTipsBinding((LinearLayout) rootView, imgClose, tvBuy, tvTips);
    }
    // For example, a layout with img_close but no tv_buy leaves the block with id set to tv_buy,
    // so the message names tv_buy even if tv_tips is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
