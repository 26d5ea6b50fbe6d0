/*
 * Shows voice timbre records as list rows with an avatar, a localized name, a gender icon, a like
 * count, a like button, a play/pause indicator and a use button. Three kinds of tap go to one
 * listener. Selection is stored in each record's select flag: tapping a row makes it the only
 * selected record, shows its indicator and border, and rebinds every row. One adapter-wide
 * isPlaying flag decides whether the indicator shows pause or play, so the caller must call
 * setPlayer when playback starts or stops. The type field controls whether the like button is
 * visible.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreLibraryLinearAdapter extends RecyclerView.Adapter<TimbreLibraryLinearAdapter.TimbreLibraryLinearViewHolder> {

    private Context context;
    private List<TimbreLibraryEntity.Data.Records> records;

    /**
     * One flag covers the whole list, not each record. Only the selected row shows the indicator,
     * so in practice the flag describes that row.
     */
    private boolean isPlaying = false;
    /**
     * Only the value 1 shows the like button. Any other value hides it with INVISIBLE, which keeps
     * its space in the row.
     */
    private int type = 1;

    public TimbreLibraryLinearAdapter(Context context, List<TimbreLibraryEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Rebinds every row so the selected row's indicator switches between the pause and play icons.
     */
    public void setPlayer(boolean player) {
        isPlaying = player;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public interface OnTimbreLibraryLinearListener {
        // item点击播放/暂停回调
        void onHeaderClick(TimbreLibraryEntity.Data.Records record);

        // 喜欢/取消喜欢点击回调
        void onLikeClick(int position, TimbreLibraryEntity.Data.Records record);

        // 立即使用点击回调
        void onUseClick(TimbreLibraryEntity.Data.Records record);
    }
    private OnTimbreLibraryLinearListener listener;
    public void setTimbreLibraryLinearListener(OnTimbreLibraryLinearListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TimbreLibraryLinearAdapter.TimbreLibraryLinearViewHolder holder, int position) {
        TimbreLibraryEntity.Data.Records record = records.get(position);

        // 加载图片
        ImageLoader.getInstance().setImageCircle(context, record.getAvatarUrl(),
                holder.headerView, AppResources.mipmap.icon_default_timbre_header);

        // 判断设置中文/英文名称
        String systemLanguage = AppUtils.getSystemLanguage(context);
        // Only the code zh selects the Chinese timbre name, and every other language gets the
        // English one.
        if (systemLanguage.equals("zh")){
            //中文
            holder.nameView.setText(record.getTimbreName());
        }else {
            holder.nameView.setText(record.getTimbreEnglishName());
        }

        // 判断设置音色性别
        if (record.getGender() == 1) {
            // 男
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0,0, AppResources.mipmap.icon_timbre_man, 0);

        } else if (record.getGender() == 0) {
            // 女
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,AppResources.mipmap.icon_timbre_woman,0);

        }else {
            // A gender other than 1 or 0 clears the right-hand drawable, so a recycled row never
            // keeps the icon of the record it showed before.
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        // 设置喜欢数量
        holder.numberView.setText(record.getLikeNumber()+"");

        // 设置喜欢状态
        holder.likeView.setBackground(context.getDrawable(record.isLike() ? AppResources.mipmap.icon_timbre_like_true : AppResources.mipmap.icon_timbre_like_false));

        // 设置喜欢view是否显示
        holder.likeView.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);

        // 设置播放/暂停view是否显示
        holder.pauseView.setVisibility( record.isSelect() ? View.VISIBLE : View.GONE);

        // 选中时设置背景边框
        holder.rootLayout.setBackgroundResource( record.isSelect() ? AppResources.drawable.shape_875bf8_line_12 : AppResources.drawable.shape_1e1e26_12);

        // 如果当前这一项正在播放，就显示暂停图标
        if (isPlaying) {
            // Every row gets this icon, but it is visible only on the selected row, because
            // pauseView is GONE on the others.
            holder.pauseView.setBackground(context.getDrawable(AppResources.mipmap.icon_media_pause));
        } else {
            holder.pauseView.setBackground(context.getDrawable(AppResources.mipmap.icon_media_play));
        }

        // item点击播放/暂停事件
        holder.itemView.setOnClickListener(v -> {
            handleHeaderClick(position, record, v);
        });

        // 喜欢/取消喜欢点击事件
        holder.likeView.setOnClickListener(v -> {
            handleLikeClick(position, record, v);
        });

        // 立即使用点击事件
        holder.useView.setOnClickListener(v -> {
            handleUseClick(record, v);
        });
    }

    /**
     * Marks only the tapped index as selected; for example, tapping row 1 of 3 clears rows 0 and
     * 2. The listener is called before the refresh, so it already sees the new selection on the
     * records. Whether the tap means play or pause is left to the listener, which reports back
     * through setPlayer.
     */
    private void handleHeaderClick(int position, TimbreLibraryEntity.Data.Records record, View view) {
        for (int i = 0; i< records.size(); i++){
            if (i == position){
                // 点击item选中样式
                records.get(i).setSelect(true);
            }else {
                // 点击item取消选中样式
                records.get(i).setSelect(false);
            }
        }

        if (listener != null) {
            listener.onHeaderClick(record);
        }
        notifyDataSetChanged();
    }

    /**
     * Only passes on the tap with its position and record. The like count and like state are not
     * changed here, so the caller must update the record and refresh the view.
     */
    private void handleLikeClick(int position, TimbreLibraryEntity.Data.Records record, View view) {
        if (listener != null) {
            listener.onLikeClick(position, record);
        }
    }

    /**
     * Passes the record on without changing the selection or redrawing.
     */
    private void handleUseClick(TimbreLibraryEntity.Data.Records record, View view) {
        if (listener != null) {
            listener.onUseClick(record);
        }
    }

    @Override
    public int getItemCount() {
        return records !=null ? records.size() :0;
    }

    @NonNull
    @Override
    public TimbreLibraryLinearAdapter.TimbreLibraryLinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TimbreLibraryLinearAdapter.TimbreLibraryLinearViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_library_linear, viewGroup, false));
    }

    class TimbreLibraryLinearViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView headerView;
        private ImageView pauseView;
        private TextView nameView;
        private TextView numberView;
        private View likeView;
        private TextView useView;

        public TimbreLibraryLinearViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = (LinearLayout) itemView.findViewById(AppResources.id.layout);
            this.headerView = (ImageView) itemView.findViewById(AppResources.id.img_header);
            this.pauseView = (ImageView) itemView.findViewById(AppResources.id.img_pause);
            this.nameView = (TextView) itemView.findViewById(AppResources.id.tv_timbre_name);
            this.numberView = (TextView) itemView.findViewById(AppResources.id.tv_number);
            this.likeView = itemView.findViewById(AppResources.id.view_like);
            this.useView = (TextView) itemView.findViewById(AppResources.id.tv_use);
        }
    }
}
