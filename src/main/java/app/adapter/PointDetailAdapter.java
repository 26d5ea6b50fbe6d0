/*
 * Shows point-consumption records as rows holding a task title, a creation time and a deducted
 * point amount. Each bind maps the record's task type to a string resource, formats its creation
 * time with a fixed date-time pattern, and puts a minus sign before the points. There is no click
 * handling, so the list only displays data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.BillPointConsumePageListEntity;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;

public class PointDetailAdapter extends RecyclerView.Adapter<PointDetailAdapter.PointDetailViewHolder> {
    private Context mContext;
    private List<BillPointConsumePageListEntity.Data.Records> recordsList;

    public PointDetailAdapter(Context mContext, List<BillPointConsumePageListEntity.Data.Records> recordsList) {
        this.mContext = mContext;
        this.recordsList = recordsList;
    }

    @Override
    public int getItemCount() {
        return recordsList != null ? recordsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PointDetailViewHolder holder, int position) {
        BillPointConsumePageListEntity.Data.Records record = recordsList.get(position);

        // Task types 1 to 5 set a title. Any other value clears the title.
        switch (record.getTaskType()) {
            case 1:
                holder.titleText.setText(R.string.audio_tts);
                break;
            case 2:
                holder.titleText.setText(R.string.audio_sts);
                break;
            case 3:
                holder.titleText.setText(R.string.video_translation);
                break;
            case 4:
                holder.titleText.setText(R.string.lip_sync_video);
                break;
            case 5:
                holder.titleText.setText(R.string.photo_talk);
                break;
            default:
                // Clearing the text matters for recycled rows, which would otherwise keep a title
                // from an earlier record.
                holder.titleText.setText("");
                break;
        }

        // The pattern gives a 24-hour time with seconds, and the formatter uses the device's
        // default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; any other type
        // returned by getCreateTime makes it throw IllegalArgumentException.
        holder.timeText.setText(sdf.format(record.getCreateTime()));

        // Points always show as a deduction, so a value of 20 is rendered as "-20".
        holder.pointsText.setText("-" + record.getPoint());
    }

    @NonNull
    @Override
    public PointDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_detail, parent, false);
        return new PointDetailViewHolder(view);
    }

    public class PointDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, timeText, pointsText;

        public PointDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            pointsText = itemView.findViewById(R.id.tv_points);
        }
    }
}
