/*
 * Shows video task history rows with a thumbnail, target language label, duration, name, creation
 * time and a status line. Rows appear in either normal mode or select mode. In normal mode, row
 * taps and taps on the more area go to the listener as open and more-operations events. Select
 * mode is switched on with setSelectAll. It turns the more icon into a checkbox, and both taps
 * flip the record's select flag before reporting the position through onClick. The status line and
 * whether the more area shows come from the record's error code and task status.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ImageLoader;

import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;

public class VideoHistoryAdapter extends RecyclerView.Adapter<VideoHistoryAdapter.VideoHistoryViewHolder> {

    public VideoHistoryListener listener;

    public Context context;
    public List<TaskManagerPageListEntity.Data.Records> records;
    /**
     * Read on every bind to choose each row's icon and tap handlers.
     */
    public boolean selectMode = false;

    public void setOnItemClickListener(VideoHistoryListener listener) {
        this.listener = listener;
    }

    public interface VideoHistoryListener {
        void onClick(int position);
        void onMoreOperationsClick(int position);
    }

    public VideoHistoryAdapter(Context context, List<TaskManagerPageListEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Switches select mode on or off without touching any record's select flag. The full redraw
     * rebinds every row's icon and handlers.
     */
    public void setSelectAll(boolean isSelect) {
        this.selectMode = isSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @NonNull
    @Override
    public VideoHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_video_history, parent, false);
        return new VideoHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHistoryViewHolder holder, int position) {
        TaskManagerPageListEntity.Data.Records record = records.get(position);

        // The target video is the thumbnail source when present. A null or empty target falls back
        // to the source video.
        if (record.getTargetVideoUrl() == null || record.getTargetVideoUrl().isEmpty()) {
            ImageLoader.getInstance().setImageCustomRoundedCorners(context, record.getSourceVideoUrl(), 8, holder.thumbnail);
        } else {
            ImageLoader.getInstance().setImageCustomRoundedCorners(context, record.getTargetVideoUrl(), 8, holder.thumbnail);
        }
        // The language list is fetched again on every bind and searched one entry at a time.
        List<LanguageEntity> languageList = FakeDataProvider.fakeLanguageAbbreviationList(context);
        // Cleared first so a recycled row shows nothing when no code matches. If several entries
        // match, the last one wins.
        holder.languageText.setText("");
        for (LanguageEntity language : languageList) {
            // equals is called on the record's target language, so a null target language would
            // throw here.
            if (record.getTargetLanguage().equals(language.getLanguage_code())) {
                holder.languageText.setText(language.getLanguage_type());
            }
        }
        holder.durationText.setText(AppUtils.audioTimeConversion(record.getVideoDuration()));
        holder.targetText.setText(record.getVideoName());
        // Uses the device's default locale and time zone because none is given: month/day/year,
        // then a 24-hour hour:minute.
        holder.timeText.setText(new SimpleDateFormat("MM/dd/yyyy HH:mm").format(record.getCreateTime()));

        // An error code of 0 takes the normal path. Any other code shows the red failed status and
        // always shows the more area.
        if (record.getErrorCodeX() == 0) {
            // 任务正常
            int taskStatus = record.getTaskStatus();
            // Statuses 1 to 3 all count as generating; 4 hides the status text; any other value
            // hides the status text and shows the more area only in select mode.
            if (taskStatus == 1 || taskStatus == 2 || taskStatus == 3) {
                // 生成中
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getText(R.string.history_task_status6));
                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_history_generating, 0, 0, 0);
                holder.statusText.setTextColor(Color.parseColor("#999999"));
                // INVISIBLE rather than GONE, so the more area keeps its space in the layout
                // outside select mode.
                holder.moreLayout.setVisibility(selectMode ? View.VISIBLE : View.INVISIBLE);
            } else if (taskStatus == 4) {
                holder.statusText.setVisibility(View.GONE);
                // Status 4 is the only normal status that always shows the more area.
                holder.moreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.statusText.setVisibility(View.GONE);
                holder.moreLayout.setVisibility(selectMode ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            // 任务异常
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getText(R.string.history_task_status4));
            holder.statusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_histroy_failed, 0, 0, 0);
            holder.statusText.setTextColor(Color.parseColor("#F44942"));
            holder.moreLayout.setVisibility(View.VISIBLE);
        }

        // Handlers are replaced on every bind so a recycled row always follows the current mode.
        if (!selectMode) {
            holder.viewIcon.setBackground(context.getDrawable(R.mipmap.icon_home_more_operations));
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
            holder.moreLayout.setOnClickListener(v -> onMoreClick(position, v));
        } else {
            // In select mode the icon becomes a checkbox that mirrors the record's own select
            // flag.
            holder.viewIcon.setBackground(records.get(position).isSelect() ? context.getDrawable(R.mipmap.icon_history_select_true) : context.getDrawable(R.mipmap.icon_history_select_false));
            holder.itemView.setOnClickListener(v -> onSelectItemClick(record, position, v));
            holder.moreLayout.setOnClickListener(v -> onSelectMoreClick(record, position, v));
        }
    }

    /**
     * Does the same toggle as a row tap, so tapping the checkbox area and tapping the row have the
     * same effect.
     */
    private void onSelectMoreClick(TaskManagerPageListEntity.Data.Records records, int position, View view) {
        records.setSelect(!records.isSelect());
        notifyDataSetChanged();
        // Unlike the normal-mode handlers, this calls the listener with no null check, so a
        // listener must be set before select mode is used.
        listener.onClick(position);
    }

    /**
     * Flips only this record's flag and leaves the others alone, so many rows can be selected at
     * once. The redraw then updates every checkbox before the position is reported.
     */
    private void onSelectItemClick(TaskManagerPageListEntity.Data.Records records, int position, View view) {
        records.setSelect(!records.isSelect());
        notifyDataSetChanged();
        listener.onClick(position);
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onClick(position);
        }
    }

    private void onMoreClick(int position, View view) {
        if (listener != null) {
            listener.onMoreOperationsClick(position);
        }
    }

    public static class VideoHistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView durationText;
        public TextView statusText;
        public TextView languageText;
        public TextView targetText;
        public TextView typeText;
        public TextView timeText;
        public RelativeLayout moreLayout;
        public ImageView viewIcon;

        public VideoHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_video);
            durationText = itemView.findViewById(R.id.tv_video_time);
            statusText = itemView.findViewById(R.id.tv_task_status);
            languageText = itemView.findViewById(R.id.tv_target_language);
            targetText = itemView.findViewById(R.id.tv_target_text);
            typeText = itemView.findViewById(R.id.tv_type);
            timeText = itemView.findViewById(R.id.tv_task_time);
            moreLayout = itemView.findViewById(R.id.layout_more_operations);
            viewIcon = itemView.findViewById(R.id.img_view);
        }
    }
}
