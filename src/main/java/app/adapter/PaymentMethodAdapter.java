/*
 * Lists payment methods, each with an icon, a name and a select mark, and keeps one method
 * selected after a tap. Selection lives in each entity's select flag. A tap rewrites that flag
 * across the whole list and redraws every row. No listener is exposed, so callers read the choice
 * back from the entities in the list they passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.PaymentMethodEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {
    private Context mContext;
    private List<PaymentMethodEntity> paymentMethodEntities;

    public PaymentMethodAdapter(Context mContext, List<PaymentMethodEntity> paymentMethodEntities) {
        this.mContext = mContext;
        this.paymentMethodEntities = paymentMethodEntities;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which keeps binding from touching it.
        return paymentMethodEntities != null ? paymentMethodEntities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {
        PaymentMethodEntity paymentMethodEntity = paymentMethodEntities.get(position);
        // Only the last row hides the divider; with 3 methods, positions 0 and 1 show it and
        // position 2 does not.
        holder.divider.setVisibility(position == paymentMethodEntities.size() - 1 ? View.GONE : View.VISIBLE);
        holder.iconView.setBackgroundResource(paymentMethodEntity.getIcon());
        holder.nameText.setText(paymentMethodEntity.getName());
        // The mark is reset from the entity on every bind, so recycled rows always show the
        // current state.
        holder.selectIcon.setBackgroundResource(paymentMethodEntity.isSelect() ? R.mipmap.icon_history_select_true : R.mipmap.icon_history_select_false);

        holder.itemView.setOnClickListener(v -> selectPaymentMethod(position, v));
    }

    /**
     * Sets select to true for the tapped index and false for all others. Tapping 1 of 3 gives
     * false, true, false. A full refresh then redraws both the old and the new row.
     */
    private void selectPaymentMethod(int index, View view) {
        for (int i = 0; i < paymentMethodEntities.size(); i++) {
            paymentMethodEntities.get(i).setSelect(index == i);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView, selectIcon;
        private TextView nameText;
        private View divider;

        public PaymentMethodViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_payment_method);
            nameText = itemView.findViewById(R.id.tv_payment_method);
            selectIcon = itemView.findViewById(R.id.img_select);
            divider = itemView.findViewById(R.id.view);
        }
    }
}
