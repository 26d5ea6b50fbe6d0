/*
 * Holds typed references to the views of the item_payment_method layout: two images, a text label
 * and a plain View, all under a LinearLayout root. Callers get an instance from inflate, which
 * builds the tree and passes it to bind, or they call bind directly on a tree that is already
 * inflated.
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

import com.jalverex.ai.R;

public final class PaymentMethodItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgPaymentMethod;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final View view;

    public PaymentMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPaymentMethod, @NonNull ImageView imgSelect, @NonNull TextView tvPaymentMethod, @NonNull View view) {
        this.rootView = rootView;
        this.imgPaymentMethod = imgPaymentMethod;
        this.imgSelect = imgSelect;
        this.tvPaymentMethod = tvPaymentMethod;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PaymentMethodItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and each is tried only if the previous one succeeded. id
        // is reassigned before every lookup, so when a view is missing it names that view. If
        // img_select is absent, for instance, tv_payment_method and view are never searched, and
        // the message ends with the resource name of img_select.
        missingId:
        {
            id = R.id.img_payment_method;
            ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (imgPaymentMethod != null) {
                id = R.id.img_select;
                ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
                if (imgSelect != null) {
                    id = R.id.tv_payment_method;
                    TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
                    if (tvPaymentMethod != null) {
                        id = R.id.view;
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            return new PaymentMethodItemBinding((LinearLayout) rootView, imgPaymentMethod, imgSelect, tvPaymentMethod, view);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // text identifies the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return PaymentMethodItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // while still returning the root itself, which bind needs. The view is then attached by
        // hand only when asked.
        View root = inflater.inflate(R.layout.item_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return PaymentMethodItemBinding.bind(root);
    }
}
