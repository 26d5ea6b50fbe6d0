/*
 * Renders a fixed list of ten system notice rows that take no data from outside. Every row shows
 * the current time, the same title and the same description. Only the first three rows show the
 * unread mark.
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

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;

public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.SystemNoticeViewHolder> {
    private Context mContext;

    public SystemNoticeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten whatever else is on screen.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNoticeViewHolder holder, int position) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is read at bind time, so a row rebound a few minutes later shows a later
        // minute.
        String time = simpleDateFormat.format(System.currentTimeMillis());
        holder.timeText.setText(time);
        // Positions 0 to 2 show the unread icon, and position 3 onward hide it.
        holder.unreadIcon.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        holder.titleText.setText("System Maintenance Notice");
        holder.descText.setText("Dear users, the platform will be undergoing a system upgrade from 02:00 AM to 04:00 AM on October 20, 2025. Some functions will be unavailable during this period. Thank you for your understanding.");
    }

    @NonNull
    @Override
    public SystemNoticeAdapter.SystemNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_system, parent, false);
        return new SystemNoticeViewHolder(view);
    }

    public class SystemNoticeViewHolder extends RecyclerView.ViewHolder {
        private ImageView unreadIcon;
        private TextView timeText, titleText, descText;

        public SystemNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            unreadIcon = itemView.findViewById(R.id.img_unread);
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
