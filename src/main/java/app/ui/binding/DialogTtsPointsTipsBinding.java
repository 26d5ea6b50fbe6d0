/*
 * Binds the points tips dialog layout. bind finds an ImageView and two TextViews by id beneath a
 * LinearLayout root and builds the instance only when all three exist; otherwise it throws with
 * the missing id's name. inflate produces the view tree from the layout resource and passes it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DialogTtsPointsTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvTips;

  public DialogTtsPointsTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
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
  public static DialogTtsPointsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsPointsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's own view; attaching is done below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_tts_points_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsPointsTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Lookups run img_close, tv_buy, tv_tips in that order; if both tv_buy and tv_tips are absent,
    // the break after tv_buy leaves id at tv_buy, so only that one is named.
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout instead of being looked up, so a different root type
      // fails here with ClassCastException.
      return new DialogTtsPointsTipsBinding((LinearLayout) rootView, imgClose, tvBuy, tvTips);
    }
    // The resource name, not the raw number, goes into the message so the absent view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
