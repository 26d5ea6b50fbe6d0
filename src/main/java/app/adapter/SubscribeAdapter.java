/*
 * Displays purchase order records as rows of plan title, status, time, order id, payment method
 * and price, and copies an order id to the clipboard when it is tapped. onBindViewHolder maps
 * numeric codes from BillOrderPageListEntity.Data.Records to string and icon resources. comboId
 * picks the plan tier and dateType picks monthly or yearly. orderStatus picks the label and its
 * color, payType picks the payment method and currency picks the price symbol. A code outside the
 * handled cases sets nothing on its view, which then keeps whatever that holder last displayed.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;
import app.util.AppUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.BillOrderPageListEntity;

import androidx.annotation.NonNull;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class SubscribeAdapter extends RecyclerView.Adapter<SubscribeAdapter.SubscribeViewHolder> {

    public Context context;
    public List<BillOrderPageListEntity.Data.Records> orders;

    public SubscribeAdapter(Context context, List<BillOrderPageListEntity.Data.Records> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return this.orders != null ? this.orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeViewHolder holder, int position) {

        final BillOrderPageListEntity.Data.Records records = this.orders.get(position);

        // comboId 1, 2 and 3 map to starter, pro and business; within each, dateType 1 selects the
        // monthly string and any other value, for example 2, the yearly one. The tier icon is
        // placed to the left of the title text.
        switch (records.getComboId()) {
            case 1:
                holder.titleText.setText(records.getDateType() == 1 ? R.string.starter_monthly : R.string.starter_yearly);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_pts_starter, 0, 0, 0);
                break;
            case 2:
                holder.titleText.setText(records.getDateType() == 1 ? R.string.pro_monthly : R.string.pro_yearly);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_pts_pro, 0, 0, 0);
                break;
            case 3:
                holder.titleText.setText(records.getDateType() == 1 ? R.string.business_monthly : R.string.business_yearly);
                holder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_pts_business, 0, 0, 0);
                break;
        }

        // Status codes 0 through 6 each map to the order_status string with the same number.
        switch (records.getOrderStatus()) {
            case 0:
                holder.statusText.setText(R.string.order_status_0);
                break;
            case 1:
                holder.statusText.setText(R.string.order_status_1);
                break;
            case 2:
                holder.statusText.setText(R.string.order_status_2);
                break;
            case 3:
                holder.statusText.setText(R.string.order_status_3);
                break;
            case 4:
                holder.statusText.setText(R.string.order_status_4);
                break;
            case 5:
                holder.statusText.setText(R.string.order_status_5);
                break;
            case 6:
                holder.statusText.setText(R.string.order_status_6);
                break;
        }

        // Statuses 1 and 2 are drawn in green; every other code, including 0 and 3 through 6, is
        // drawn in red.
        if (records.getOrderStatus() == 1 || records.getOrderStatus() == 2) {
            holder.statusText.setTextColor(Color.parseColor("#81FF5F"));
        } else {
            holder.statusText.setTextColor(Color.parseColor("#F44942"));
        }

        // The pattern uses 24-hour HH, so a 2:05 PM time prints as 14:05:00, in the device's
        // default locale and time zone. Format.format accepts a Date or a Number of epoch
        // milliseconds and throws IllegalArgumentException for anything else.
        Format df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.purchaseTimeText.setText(df.format(records.getCreateTime()));

        holder.orderNumberText.setText(records.getOrderId());

        switch (records.getPayType()) {
            case 1:
                holder.paymentMethodText.setText(R.string.payment_method_alipay);
                break;
            case 2:
                holder.paymentMethodText.setText(R.string.payment_method_wechat);
                break;
            case 3:
                holder.paymentMethodText.setText(R.string.payment_method_paypal);
                break;
            case 4:
                holder.paymentMethodText.setText(R.string.payment_method_stripe);
                break;
            case 5:
                holder.paymentMethodText.setText(R.string.payment_method_google);
                break;
        }

        // currency 1 prefixes "¥ ", 2 prefixes "$ ", and any other code leaves no symbol; for
        // example, currency 2 with price 9.99 shows "$ 9.99".
        String string = "";
        if (records.getCurrency() == 1) {
            string = "¥ ";
        } else if (records.getCurrency() == 2) {
            string = "$ ";
        }
        holder.priceText.setText(string + records.getComboActualPrice());

        // Only the order number view is tappable, and the tap acts on the record captured at this
        // bind.
        holder.orderNumberText.setOnClickListener(v -> copyOrderId(records, v));
    }

    /**
     * Copies the record's order id through AppUtils, then confirms with a toast built from a
     * localized string.
     */
    public final void copyOrderId(final BillOrderPageListEntity.Data.Records records, View v) {
        AppUtils.copyTextToClipboard(context, records.getOrderId());
        ToastUtils.showToast(context.getString(R.string.copy_order_number_tips));
    }

    @NonNull
    @Override
    public SubscribeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubscribeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subscribe, parent, false));
    }

    public class SubscribeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, statusText, purchaseTimeText, orderNumberText, paymentMethodText, priceText;

        public SubscribeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            statusText = itemView.findViewById(R.id.tv_status);
            purchaseTimeText = itemView.findViewById(R.id.tv_purchase_time);
            orderNumberText = itemView.findViewById(R.id.tv_order_number);
            paymentMethodText = itemView.findViewById(R.id.tv_payment_method);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }
}
