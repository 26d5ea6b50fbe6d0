/*
 * Renders a row of filter labels in which at most one is highlighted. The choice is tracked as a
 * label ID stored in the adapter rather than on the entities. A tap stores the tapped label's ID,
 * rebinds every row so the old highlight clears, then reports the label to the listener.
 * setSelectLabelId lets the caller set the choice from outside. Binding compares each label's ID
 * with the stored one to pick the text color and background.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLabelEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreLabelScreenAdapter extends RecyclerView.Adapter<TimbreLabelScreenAdapter.TimbreLabelScreenViewHolder> {

    private Context context;
    private List<TimbreLabelEntity> labels;
    /**
     * -1 means nothing is selected, so no label is highlighted until one is tapped or set, as long
     * as no label has -1 as its ID.
     */
    private int selectedLabelId = -1;

    public interface OnSelectTimbreScreenListener {
        void onSelectTimbreScreen(TimbreLabelEntity label);
    }

    /**
     * Only redraws the rows and does not call the listener, so setting a selection from outside
     * fires no filter callback.
     */
    public void setSelectLabelId(int labelId) {
        this.selectedLabelId = labelId;
        notifyDataSetChanged();
    }
    private OnSelectTimbreScreenListener listener;
    public TimbreLabelScreenAdapter(Context context, List<TimbreLabelEntity> labels) {
        this.context = context;
        this.labels = labels;
    }

    public void setSelectTimbreLabelScreenTopListener(OnSelectTimbreScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TimbreLabelScreenAdapter.TimbreLabelScreenViewHolder holder, int position) {
        TimbreLabelEntity label = labels.get(position);
        holder.mTvScreen.setText(label.getLabel_name());
        
        // 根据选中状态设置样式
        if (label.getLabel_id() == selectedLabelId) {
            // 选中状态：文字和背景都改为 #875BF8
            holder.mTvScreen.setTextColor(Color.parseColor("#875BF8"));
            holder.mTvScreen.setBackground(context.getDrawable(AppResources.drawable.shape_875bf8_line_8));
        } else {
            // 未选中状态：文字为默认颜色，背景为默认背景
            holder.mTvScreen.setTextColor(Color.parseColor("#9E9E9E"));
            holder.mTvScreen.setBackground(context.getDrawable(AppResources.drawable.shape_1e1e26_8));
        }

        // The state is updated and redrawn before the listener runs, so the new highlight is
        // already applied when the callback fires. Tapping the label that is already selected
        // keeps it selected and still fires the callback.
        holder.itemView.setOnClickListener(view -> {
            // 更新选中状态
            selectedLabelId = label.getLabel_id();
            notifyDataSetChanged();
            
            if (listener != null) {
                listener.onSelectTimbreScreen(label);
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels !=null ? labels.size() :0;
    }

    @NonNull
    @Override
    public TimbreLabelScreenAdapter.TimbreLabelScreenViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TimbreLabelScreenViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_label_screen_top, viewGroup, false));
    }

    class TimbreLabelScreenViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScreen;

        public TimbreLabelScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScreen = (TextView) itemView.findViewById(AppResources.id.tv_screen);
        }
    }
}
