/*
 * Wraps the dialog layout holding the img_close and img_qr images, exposing both as ImageView
 * fields alongside the LinearLayout root. Construction goes through inflate and then bind, which
 * looks up img_close before img_qr and fails fast on the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DialogWechatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgQr;

  public DialogWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgQr) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgQr = imgQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both views are missing, only img_close is reported, because it is checked first and the
    // block is left at once.
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      return new DialogWechatBinding((LinearLayout) rootView, imgClose, imgQr);
    }
    // getResourceName turns the integer id into its full resource name, e.g. one ending in
    // id/img_qr when only that image is missing; an id unknown to these resources makes it throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
