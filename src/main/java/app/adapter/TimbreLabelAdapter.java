/*
 * Shows timbre labels as text chips with single selection, tracked by label id rather than by
 * position. A tap stores the tapped label's id and redraws all chips, so only chips with a
 * matching id get the highlighted style. It then reports the label to the listener set with
 * setCloneTimbreLabelListener. Because selection is keyed by id, it survives reordering of the
 * list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TimbreLabelEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreLabelAdapter extends RecyclerView.Adapter<TimbreLabelAdapter.TimbreLabelViewHolder> {

    private List<TimbreLabelEntity> timbreLabelEntities;
    private Context mContext;
    /**
     * -1 means nothing is selected, provided no label uses -1 as its id; every label sharing the
     * selected id is highlighted.
     */
    private int selectedId = -1;

    public TimbreLabelAdapter(Context mContext, List<TimbreLabelEntity> timbreLabelEntities) {
        this.mContext = mContext;
        this.timbreLabelEntities = timbreLabelEntities;
    }

    @Override
    public int getItemCount() {
        return timbreLabelEntities != null ? timbreLabelEntities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TimbreLabelViewHolder holder, int position) {
        TimbreLabelEntity timbreLabelEntity = timbreLabelEntities.get(position);
        // 设置数据
        holder.mTvScreen.setText(timbreLabelEntity.getLabel_name());
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // other style.
        if (timbreLabelEntity.getLabel_id() == selectedId) {/// 选中
            holder.mTvScreen.setTextColor(Color.parseColor("#875BF8"));
            holder.mTvScreen.setBackground(mContext.getDrawable(R.drawable.shape_875bf8_line_12));
        } else {/// 未选中
            holder.mTvScreen.setTextColor(Color.parseColor("#EEEDFF"));
            holder.mTvScreen.setBackground(mContext.getDrawable(R.drawable.shape_191920_12));
        }

        holder.itemView.setOnClickListener(v -> selectLabel(timbreLabelEntity, v));
    }

    /**
     * With labels of ids 3, 7 and 9, tapping 7 sets selectedId to 7, and after the refresh only
     * that chip is styled as selected. Tapping it again leaves it selected; there is no path back
     * to -1.
     */
    private void selectLabel(TimbreLabelEntity timbreLabelEntity, View view) {
        selectedId = timbreLabelEntity.getLabel_id();
        // 通知数据改变
        notifyDataSetChanged();
        // The listener runs after the refresh is requested and may be null, in which case a tap
        // only moves the highlight.
        if (this.timbreLabelSelectListener != null) {
            timbreLabelSelectListener.onSelectTimbreScreen(timbreLabelEntity);
        }
    }

    @NonNull
    @Override
    public TimbreLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_clone_timbre_label, parent, false);
        return new TimbreLabelViewHolder(view);
    }

    public class TimbreLabelViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvScreen;

        public TimbreLabelViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScreen = itemView.findViewById(R.id.tv_screen);
        }
    }

    private TimbreLabelSelectListener timbreLabelSelectListener;

    public void setCloneTimbreLabelListener(TimbreLabelSelectListener listener) {
        this.timbreLabelSelectListener = listener;
    }

    public interface TimbreLabelSelectListener {

        void onSelectTimbreScreen(TimbreLabelEntity entity);
    }
}
