/*
 * Shows a timbre library list in which row 0 always shows a clone entry and later rows show
 * timbres named in Chinese or English by system language. Selection lives on each record's select
 * flag: onItemSelected clears all flags and sets only the tapped row's unless it is row 0, and
 * firstSelect preselects row 1. Two adapter-wide flags, set through setPlayer and setDeleteBtn,
 * pick the play or pause image and show delete icons on records whose common value is 0. Each
 * setter redraws every row. Taps, long presses and delete taps are forwarded to the
 * OnTimbreSelectListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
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
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreLibraryAdapter2 extends RecyclerView.Adapter<TimbreLibraryAdapter2.TimbreViewHolder> {

    public Context context;
    public List<TimbreLibraryMixedPageListEntity.Data.Records> items;
    public OnTimbreSelectListener listener;
    /**
     * Shared by every row: it picks the pause or play image on whichever rows are selected, not on
     * one particular timbre.
     */
    public boolean isPlaying = false;
    /**
     * When true, records whose common value is 0 show a delete icon; other records never do.
     */
    public boolean isDeleteMode = false;

    public TimbreLibraryAdapter2(Context context, List<TimbreLibraryMixedPageListEntity.Data.Records> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * Marks index 1, the first entry after the clone row, as selected without clearing other
     * flags. With fewer than two items nothing is marked, but the list is still redrawn.
     */
    public void firstSelect() {
        if (items.size() >= 2) items.get(1).setSelect(true);
        notifyDataSetChanged();
    }

    public void setDeleteBtn(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    public void setPlayer(boolean isPlaying) {
        this.isPlaying = isPlaying;
        notifyDataSetChanged();
    }

    /**
     * Single-select pass over every record: only the tapped index is set true, and index 0 is
     * excluded. Example: tapping 3 sets record 3 and clears 0, 1, 2, 4 and the rest, while tapping
     * 0 leaves none selected. In both cases the listener gets the tapped item and position before
     * the redraw.
     */
    public final void onItemSelected(int position, TimbreLibraryMixedPageListEntity.Data.Records item, View view) {
        for (int i = 0; i < items.size(); i++) {
            if (i==position && i!=0) {
                items.get(i).setSelect(true);
            } else {
                items.get(i).setSelect(false);
            }
        }
        if (listener!=null) listener.onSelectTimbre(item, position);
        notifyDataSetChanged();
    }

    /**
     * Returning false reports the long press as not consumed, so the view can still deliver a
     * click on release.
     */
    public final boolean onItemLongClick(View view) {
        if (listener!=null) listener.onLoneSelectTimbre();
        return false;
    }

    public final void onDeleteClick(TimbreLibraryMixedPageListEntity.Data.Records item, int position, View view) {
        if (listener!=null) listener.onDeleteTimbre(item, position);
    }

    public void setSelectTimbreItemListener(TimbreLibraryAdapter2.OnTimbreSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimbreSelectListener {
        void onSelectTimbre(TimbreLibraryMixedPageListEntity.Data.Records item, int position);
        void onLoneSelectTimbre();
        void onDeleteTimbre(TimbreLibraryMixedPageListEntity.Data.Records item, int position);
    }

    public class TimbreViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectIcon;
        public ImageView headerIcon;
        public ImageView pauseIcon;
        public ImageView deleteIcon;
        public TextView nameView;
        public TimbreViewHolder(@NonNull View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.img_select);
            headerIcon = itemView.findViewById(R.id.img_header);
            pauseIcon = itemView.findViewById(R.id.img_pause);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Suppresses the lint warning about using the bound position inside listeners, which the
     * lambdas below do.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull TimbreViewHolder holder, int position) {
        TimbreLibraryMixedPageListEntity.Data.Records item = items.get(position);
        // Position 0 ignores the record's name and avatar and shows a fixed label and local icon.
        if (position==0) {
            // 克隆
            holder.nameView.setText(context.getString(R.string.clone_timbre));
            ImageLoader.getInstance().setImageCircle(context, R.mipmap.icon_clone_timbre_add, holder.headerIcon);
        } else {
            // Only the exact language code "zh" selects the Chinese name; every other language
            // gets the English name.
            holder.nameView.setText(AppUtils.getSystemLanguage(context).equals("zh") ? item.getTimbreName() : item.getTimbreEnglishName());
            ImageLoader.getInstance().setImageCircle(context, item.getAvatarUrl(), holder.headerIcon, R.mipmap.icon_default_timbre_header);
        }
        // The select and play/pause icons appear together, only on selected rows. The pause icon's
        // image follows the adapter-wide isPlaying flag.
        holder.selectIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        holder.pauseIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        if (isPlaying) {
            holder.pauseIcon.setBackground(context.getDrawable(R.mipmap.icon_media_pause));
        } else {
            holder.pauseIcon.setBackground(context.getDrawable(R.mipmap.icon_media_play));
        }
        if (isDeleteMode && item.getCommon()==0) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        // Handlers are reattached on each bind with that bind's position and item.
        holder.itemView.setOnClickListener(view -> onItemSelected(position, item, view));
        holder.itemView.setOnLongClickListener(this::onItemLongClick);
        holder.deleteIcon.setOnClickListener(view -> onDeleteClick(item, position, view));
    }

    @NonNull
    @Override
    public TimbreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimbreViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_voice,
                        parent,
                        false
                )
        );
    }
}
