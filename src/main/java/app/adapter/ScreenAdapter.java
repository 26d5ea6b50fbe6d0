/*
 * Shows filter options as a single-choice list, titled by the Chinese name under a "zh" system
 * language and by the English name otherwise. A tap marks only the tapped item as selected and
 * tells the optional listener which item was chosen. It then rebinds all rows, so onBindViewHolder
 * repaints each one from its select flag. The listener is set through
 * setSelectVoiceScreenItemListener and may stay null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;

import java.util.List;

/**
 * 筛选adapter
 */
public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ScreenViewHolder> {
    public Context context;
    public List<TimbreLabelQueryAllEntity.Data> screenItems;
    public OnScreenSelectListener listener;

    /**
     * Callback fired with the item just chosen, after the select flags of the whole list have been
     * updated.
     */
    public interface OnScreenSelectListener {
        void onSelectTimbreScreen(TimbreLabelQueryAllEntity.Data item);
    }

    public ScreenAdapter(Context context, List<TimbreLabelQueryAllEntity.Data> screenItems) {
        this.context = context;
        this.screenItems = screenItems;
    }

    @Override
    public int getItemCount() {
        return screenItems != null ? screenItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenViewHolder holder, int position) {
        TimbreLabelQueryAllEntity.Data screenItem = screenItems.get(position);
        holder.mTvScreen.setText(AppUtils.getSystemLanguage(context).equals("zh") ? screenItem.getLabelName() : screenItem.getLabelEnglishName());

        // 判断是否选中
        if (screenItem.isSelect()) {
            holder.mTvScreen.setTextColor(ContextCompat.getColor(context, AppResources.color.black));
            holder.mTvScreen.setBackground(context.getDrawable(AppResources.drawable.shape_ffffff_all_10));
        } else {
            holder.mTvScreen.setTextColor(ContextCompat.getColor(context, AppResources.color.white));
            holder.mTvScreen.setBackground(context.getDrawable(AppResources.drawable.shape_2a2544_all_10));
        }

        // The bind-time position is captured so the click handler knows which index to mark as
        // selected.
        holder.itemView.setOnClickListener(view -> onScreenItemClick(position, screenItem, view));
    }

    /**
     * Walks the whole list and sets true only at the clicked index. For example, with three items
     * and a tap at position 1, the flags become false, true, false, so exactly one item ends up
     * selected.
     */
    public final void onScreenItemClick(int position, TimbreLabelQueryAllEntity.Data screeeItem, View view) {
        for (int i = 0; i < screenItems.size(); i++) {
            if (i == position) {
                screenItems.get(i).setSelect(true);
            } else {
                screenItems.get(i).setSelect(false);
            }
        }
        // Without a listener the selection still changes on screen; only the callback is skipped.
        if (listener != null) {
            listener.onSelectTimbreScreen(screeeItem);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_voice_screen, parent, false));
    }

    public class ScreenViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvScreen;

        public ScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScreen = itemView.findViewById(AppResources.id.tv_screen);
        }
    }


    public void setSelectVoiceScreenItemListener(OnScreenSelectListener listener) {
        this.listener = listener;
    }
}
