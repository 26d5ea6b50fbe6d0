/*
 * Displays timbre records in a grid. A record with timbre id -1 is a "clone timbre" add tile, and
 * every other record shows its avatar, a localized name, a like marker and a status image. One
 * shared status value, set through setStatus, picks the status icon for all tiles, while each
 * record's own select flag decides whether that icon is visible. Tapping a normal tile makes it
 * the only selected record, shows the loading animation on it, informs the listener and redraws.
 * Long presses are only forwarded.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ImageLoader;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TimbreSelectGridAdapter extends RecyclerView.Adapter<TimbreSelectGridAdapter.TimbreViewHolder> {

    public TimbreSelectListener timbreListener;

    public Context context;
    public List<TimbreLibraryEntity.Data.Records> records = new ArrayList<>();
    /**
     * Shared by all tiles: 1 shows play, 2 shows pause, and anything else, including the starting
     * -1, shows the loading animation.
     */
    public int status = -1;

    public void setTimbreSelectGridListener(TimbreSelectListener listener) {
        this.timbreListener = listener;
    }

    public interface TimbreSelectListener {
        void onSelectTimbreClick(TimbreLibraryEntity.Data.Records record, int position);
        void onLongSelectTimbreClick(TimbreLibraryEntity.Data.Records record, int position);
    }


    public TimbreSelectGridAdapter(Context context, List<TimbreLibraryEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles instead of failing.
        return records != null ? records.size() : 0;
    }

    public void setStatus(int status) {
        this.status = status;
        // Redraws the whole grid because the status applies to every tile's status image.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimbreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimbreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_timbre_select_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimbreViewHolder holder, int position) {
        TimbreLibraryEntity.Data.Records record = records.get(position);
        // A timbre id of -1 marks the add tile, which gets a fixed label and icon with the like
        // and status views hidden.
        if (record.getTimbreId() == -1) {
            holder.titleText.setText(context.getString(R.string.clone_timbre));
            ImageLoader.getInstance().setImageCircle(context, R.mipmap.icon_clone_timbre_add, holder.photoImage);

            holder.likeView.setVisibility(View.GONE);
            holder.statusImage.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().setImageCircle(context, record.getAvatarUrl(), holder.photoImage, R.mipmap.icon_default_timbre_header);
            // The Chinese name is used only when the system language is exactly "zh". Every other
            // language gets the English name.
            holder.titleText.setText(AppUtils.getSystemLanguage(context).equals("zh") ? record.getTimbreName() : record.getTimbreEnglishName());

            holder.likeView.setVisibility(record.isLike() ? View.VISIBLE : View.GONE);
            // Only selected records show the status image, so the icon chosen below is seen only
            // on selected tiles.
            holder.statusImage.setVisibility(record.isSelect() ? View.VISIBLE : View.GONE);
        }

        // 状态 1: 播放图标  2: 暂停图标  其他: 加载动画
        if (status == 1) {
            ImageLoader.getInstance().setImageCircle(context, R.mipmap.icon_timbre_play, holder.statusImage);
        } else if (status == 2) {
            ImageLoader.getInstance().setImageCircle(context, R.mipmap.icon_timbre_pause, holder.statusImage);
        } else {
            ImageLoader.getInstance().setImageGif(context, R.mipmap.icon_timbre_loading_gif, holder.statusImage);
        }

        // The position is captured at bind time. The notifyDataSetChanged after each click rebinds
        // the rows and refreshes the captured values.
        holder.itemView.setOnClickListener(v -> onItemClick(record, position, holder, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(record, position, v));
    }

    public final void onItemClick(TimbreLibraryEntity.Data.Records record, int position, TimbreViewHolder holder, View view) {
        // The add tile skips selection, so tapping it keeps the current selection but still
        // reaches the listener.
        if (record.getTimbreId() != -1) {
            // Walks the whole list so exactly the tapped index stays selected. For example,
            // tapping position 2 of 4 leaves only index 2 true.
            for (int i = 0; i < records.size(); i++) {
                if (i == position) {
                    records.get(i).setSelect(true);
                } else {
                    records.get(i).setSelect(false);
                }
            }

            // Puts the loading animation on the tapped tile right away. The redraw at the end then
            // binds the tile again from the shared status.
            ImageLoader.getInstance().setImageGif(context, R.mipmap.icon_timbre_loading_gif, holder.statusImage);
        }

        if (timbreListener != null) {
            timbreListener.onSelectTimbreClick(record, position);
        }

        notifyDataSetChanged();
    }

    public final boolean onItemLongClick(TimbreLibraryEntity.Data.Records record, int position, View view) {
        if (timbreListener != null) {
            timbreListener.onLongSelectTimbreClick(record, position);
        }

        // Returning false leaves the long press unconsumed, so on release the view also delivers
        // the normal click and onItemClick runs as well.
        return false;
    }

    public class TimbreViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public View likeView;
        public ImageView statusImage;
        public TextView titleText;

        public TimbreViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.img_photo);
            likeView = itemView.findViewById(R.id.view_like);
            statusImage = itemView.findViewById(R.id.img_status);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
