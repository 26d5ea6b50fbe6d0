/*
 * Lists dubbing task records, each with a placeholder header image, name, optional status label
 * and creation time. Taps on a row and taps on its more-operations area go to one registered
 * listener. The header image is one of four defaults chosen from the record ID, so a given task
 * keeps the same image across refreshes. Both click handlers capture the position at bind time and
 * go through small handle methods that skip the callback when no listener is set. The record list
 * is held by reference, and a null list shows nothing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.ScriptDubbingPageListEntity;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;

public class ScriptDubbingHistoryAdapter extends RecyclerView.Adapter<ScriptDubbingHistoryAdapter.ScriptDubbingViewHolder> {

    private Context context;
    private List<ScriptDubbingPageListEntity.Data.Records> records;
    public ScriptDubbingHistoryAdapter(Context context, List<ScriptDubbingPageListEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }

    public interface OnHistoryScriptDubbingListener {
        void onDubbingMoreOperations(int position, ScriptDubbingPageListEntity.Data.Records record);

        /**
         * A row tap reports only the position, so the listener must look up the record in its own
         * list.
         */
        void onItemClick(int position);
    }
    private OnHistoryScriptDubbingListener listener;

    public void setHistoryScriptDubbingListener(OnHistoryScriptDubbingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ScriptDubbingHistoryAdapter.ScriptDubbingViewHolder holder, int i) {
        ScriptDubbingPageListEntity.Data.Records record = records.get(i);
        // The remainder of the ID picks one of four default pictures. For example, ID 10 gives 10
        // % 4 = 2, which selects the third image. A negative ID gives a negative remainder, so no
        // case matches and the header background is left as it was.
        int tempId = record.getId() % 4;

        switch (tempId){
            case 0:
                // 默认图片0
                holder.headerView.setBackgroundResource(AppResources.mipmap.icon_dubbing_task_default_0);
                break;
            case 1:
                // 默认图片1
                holder.headerView.setBackgroundResource(AppResources.mipmap.icon_dubbing_task_default_1);
                break;
            case 2:
                // 默认图片2
                holder.headerView.setBackgroundResource(AppResources.mipmap.icon_dubbing_task_default_2);
                break;
            case 3:
                // 默认图片3
                holder.headerView.setBackgroundResource(AppResources.mipmap.icon_dubbing_task_default_3);
                break;
        }

        holder.taskNameView.setText(record.getTaskName());

        // The status label is shown only for status 3. Every other status hides it with GONE, so
        // it takes no space in the row.
        if (record.getTaskStatus() == 3){
            holder.taskStatusView.setVisibility(View.VISIBLE);
        }else {
            // 隐藏状态文字
            holder.taskStatusView.setVisibility(View.GONE);
        }

        // A new formatter is made on each bind and uses the default locale and time zone, giving
        // output such as year-month-day followed by hours and minutes.
        holder.taskTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(record.getCreateTime()));

        holder.itemView.setOnClickListener(v -> {
            handleItemClick(i, v);
        });

        // A tap on the more-operations area calls onDubbingMoreOperations with both the position
        // and the record, unlike a row tap, which sends only the position.
        holder.moreLayout.setOnClickListener(v -> {
            handleMoreClick(i, record, v);
        });
    }

    private void handleItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
    private void handleMoreClick(int position, ScriptDubbingPageListEntity.Data.Records records, View v) {
        if (listener != null) {
            listener.onDubbingMoreOperations(position, records);
        }
    }

    @Override
    public int getItemCount() {
        return records !=null ? records.size() :0;
    }

    @NonNull
    @Override
    public ScriptDubbingHistoryAdapter.ScriptDubbingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ScriptDubbingHistoryAdapter.ScriptDubbingViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_history_script_dubbing, viewGroup, false));
    }

    class ScriptDubbingViewHolder extends RecyclerView.ViewHolder {
        private ImageView headerView;
        private TextView taskNameView;
        private TextView taskStatusView;
        private TextView taskTimeView;

        public RelativeLayout moreLayout;

        public ScriptDubbingViewHolder(@NonNull View itemView) {
            super(itemView);
            this.headerView = (ImageView) itemView.findViewById(AppResources.id.img_header);
            this.taskNameView = (TextView) itemView.findViewById(AppResources.id.tv_task_name);
            this.taskStatusView = (TextView) itemView.findViewById(AppResources.id.tv_task_status);
            this.taskTimeView = (TextView) itemView.findViewById(AppResources.id.tv_task_time);
            this.moreLayout = (RelativeLayout) itemView.findViewById(AppResources.id.layout_more_operations);
        }
    }
}
