/*
 * Lists labels, showing each label's Chinese or English name according to the system language. A
 * tap on any row is passed through onDeleteTimbreLabelSelect with that row's label. The adapter
 * never changes the list and never calls a notify method. Removing the entry and refreshing the
 * view are left to the listener's owner.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreLabelSelectAdapter extends RecyclerView.Adapter<TimbreLabelSelectAdapter.TimbreLabelSelectViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor. A null list produces zero rows.
     */
    private List<TimbreLabelQueryAllEntity.Data> labels;

    public interface OnTimbreLabelSelectListener {
        void onDeleteTimbreLabelSelect(TimbreLabelQueryAllEntity.Data label);
    }
    private OnTimbreLabelSelectListener listener;
    public TimbreLabelSelectAdapter(Context context, List<TimbreLabelQueryAllEntity.Data> labels) {
        this.context = context;
        this.labels = labels;
    }

    public void setTimbreLabelSelectListener(OnTimbreLabelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TimbreLabelSelectAdapter.TimbreLabelSelectViewHolder holder, int position) {
        TimbreLabelQueryAllEntity.Data label = labels.get(position);

        String systemLanguage = AppUtils.getSystemLanguage(context);
        // Only the code zh shows the Chinese name, and any other system language shows the English
        // one. The language is read again on every bind.
        if (systemLanguage.equals("zh")){
            //中文
            holder.labelView.setText(label.getLabelName());
        }else {
            holder.labelView.setText(label.getLabelEnglishName());
        }

        holder.itemView.setOnClickListener(view -> {
            handleItemClick(label,view);
        });
    }

    /**
     * Passes on the label captured at bind time. With no listener set, the tap is ignored.
     */
    private void handleItemClick(TimbreLabelQueryAllEntity.Data label, View view) {
        if (listener != null) {
            listener.onDeleteTimbreLabelSelect(label);
        }
    }

    @Override
    public int getItemCount() {
        return labels !=null ? labels.size() :0;
    }

    @NonNull
    @Override
    public TimbreLabelSelectAdapter.TimbreLabelSelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TimbreLabelSelectViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_label_select, viewGroup, false));
    }

    class TimbreLabelSelectViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        public TimbreLabelSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(AppResources.id.tv_label);
        }
    }
}
