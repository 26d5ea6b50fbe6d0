/*
 * Shows label groups as an outer list, where each row holds a title, a label count and its own
 * inner RecyclerView of chips. Binding a group creates a new LabelAdapter over that group's labels
 * and a FlowLayoutManager. Chip selection is therefore left to LabelAdapter, which keeps it on the
 * label objects.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLabelQueryListEntity;
import com.jalverex.ai.view.FlowLayoutManager;

import java.util.List;

/**
 * 音色库筛选 外部筛选adapter
 */
public class TimbreLibraryAdapter extends RecyclerView.Adapter<TimbreLibraryAdapter.GroupViewHolder> {

    public Context context;
    public List<TimbreLabelQueryListEntity.Data> groups;

    public TimbreLibraryAdapter(Context context,List<TimbreLabelQueryListEntity.Data> groups){
        this.context=context;
        this.groups=groups;
    }
    @Override
    public int getItemCount() {
        return groups!=null?groups.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        TimbreLabelQueryListEntity.Data group = groups.get(position);
        // The group title follows the system language: the Chinese name under "zh", the English
        // name otherwise.
        holder.tv_title.setText(AppUtils.getSystemLanguage(context).equals("zh") ? group.getLabelGroupName() : group.getLabelGroupEnglishName());
        // The count sits in parentheses; for example, a group with 4 labels shows "(4)".
        holder.tv_number.setText("("+group.getLabels().size()+")");
        //内部适配器
        LabelAdapter labelAdapter = new LabelAdapter(context, group.getLabels());
        holder.recycler_within.setAdapter(labelAdapter);
        holder.recycler_within.setLayoutManager(new FlowLayoutManager(context, 15));
        // 添加分隔线
        if (holder.recycler_within.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerWithin = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            dividerWithin.setDrawable(ContextCompat.getDrawable(context, AppResources.drawable.divider_inset));
            holder.recycler_within.addItemDecoration(dividerWithin);
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_library_screen_outside,parent,false));
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_number;
        public RecyclerView recycler_within;
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(AppResources.id.tv_title);
            tv_number=itemView.findViewById(AppResources.id.tv_number);
            recycler_within=itemView.findViewById(AppResources.id.recycler_within);
        }
    }
}
