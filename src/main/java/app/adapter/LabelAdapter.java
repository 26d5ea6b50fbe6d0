/*
 * Shows a set of labels as tappable chips. Each chip is titled by its Chinese name when the system
 * language is "zh" and by its English name otherwise. Tapping a chip flips the select flag stored
 * on that label object and rebinds every row, so onBindViewHolder is the one place colors and
 * backgrounds are chosen from that flag. Any number of labels can be selected at the same time.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLabelQueryListEntity;

import java.util.List;

/**
 * 内部筛选adapter
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {
    public Context context;
    public List<TimbreLabelQueryListEntity.Data.Labels> labels;

    /**
     * Keeps the given list as is; a null list shows zero rows.
     */
    public LabelAdapter(Context context, List<TimbreLabelQueryListEntity.Data.Labels> labels){
        this.context=context;
        this.labels=labels;
    }

    @Override
    public int getItemCount() {
        return labels!=null?labels.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        TimbreLabelQueryListEntity.Data.Labels label = labels.get(position);
        holder.tv_title.setText(AppUtils.getSystemLanguage(context).equals("zh")?label.getLabelName():label.getLabelEnglishName());

        // Both branches set the text color and the background, because a recycled holder may still
        // carry the look of the label it showed before.
        if (label.isSelect()){
            holder.tv_title.setTextColor(Color.parseColor("#875BF8"));
            holder.tv_title.setBackgroundResource(AppResources.drawable.shape_875bf8_line_15);
        }else {
            holder.tv_title.setTextColor(Color.parseColor("#EEEDFF"));
            holder.tv_title.setBackgroundResource(AppResources.drawable.shape_32323e_15);
        }

        holder.itemView.setOnClickListener(v -> onLabelClick(label,v));
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_library_screen_within,parent,false));
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(AppResources.id.tv_title);
        }
    }

    /**
     * Multi-select toggle: a selected label becomes unselected and the reverse, then the whole
     * list is rebound so every chip repaints from its flag.
     */
    public final void onLabelClick(TimbreLabelQueryListEntity.Data.Labels label, View view) {
        label.setSelect(!label.isSelect());
        notifyDataSetChanged();
    }
}
