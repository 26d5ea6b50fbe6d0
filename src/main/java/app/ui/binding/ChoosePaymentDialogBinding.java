/*
 * Inflates the dialog_choose_payment_method layout and holds its root plus a RecyclerView, three
 * text views and a close view as final fields. Both inflate overloads delegate to bind, which
 * looks the children up in declaration order and throws NullPointerException carrying the resource
 * name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ChoosePaymentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerPayment;

  @NonNull
  public final TextView tvConfirmPayment;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so bind accepts whatever widget carries view_close; callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewClose;

  public ChoosePaymentDialogBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerPayment, @NonNull TextView tvConfirmPayment,
      @NonNull TextView tvPlan, @NonNull TextView tvPrice, @NonNull View viewClose) {
    this.root = root;
    this.recyclerPayment = recyclerPayment;
    this.tvConfirmPayment = tvConfirmPayment;
    this.tvPlan = tvPlan;
    this.tvPrice = tvPrice;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChoosePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the parent, which must then be
    // non-null, receives the view through addView.
    View root = inflater.inflate(R.layout.dialog_choose_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePaymentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so after a break id names the failed view; for
    // example, if tv_plan is absent, recycler_payment and tv_confirm_payment were already found
    // and the message names tv_plan.
    missingId: {
      id = R.id.recycler_payment;
      RecyclerView recyclerPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayment == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payment;
      TextView tvConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPayment == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException rather than the
      // NullPointerException used for missing children.
      return new ChoosePaymentDialogBinding((LinearLayout) rootView, recyclerPayment,
          tvConfirmPayment, tvPlan, tvPrice, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
