/*
 * Holds typed references to the six TextViews of the item_subscribe layout under its LinearLayout
 * root. Both inflate overloads create the layout and pass it to bind. bind looks up the children
 * by id in a fixed order and builds the binding only when all six exist; otherwise it throws with
 * the name of the first missing id.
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

public final class SubscribeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  public SubscribeItemBinding(@NonNull LinearLayout root, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPrice, @NonNull TextView tvPurchaseTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPrice = tvPrice;
    this.tvPurchaseTime = tvPurchaseTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.item_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = AppResources.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tv_purchase_time;
      TextView tvPurchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root that is
      // not a LinearLayout causes a ClassCastException.
      return new SubscribeItemBinding((LinearLayout) rootView, tvOrderNumber, tvPaymentMethod, tvPrice,
          tvPurchaseTime, tvStatus, tvTitle);
    }
    // For example, if tv_price is absent, the first two lookups pass, id is left at tv_price, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
