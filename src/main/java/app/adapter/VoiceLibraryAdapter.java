/*
 * Lists voice records. Each row shows a round avatar with a default image, a name in Chinese or
 * English by system language, an optional language flag chip, up to two labels, and either a like
 * or a more button. Tapping a row makes it the only selected record, tells the listener and
 * redraws the list; taps on the like, use and more buttons are only forwarded.
 * VoiceLibraryListener gives every callback an empty default, so a caller overrides just the
 * events it handles. Selection is kept in each record's select flag and shown as an outlined
 * background.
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
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 描述：音色库
 */
public class VoiceLibraryAdapter extends RecyclerView.Adapter<VoiceLibraryAdapter.VoiceLibraryViewHolder> {
    public Context context;
    public VoiceLibraryListener listener;
    /**
     * Held by reference; onItemClick writes the select flags straight into these records.
     */
    public List<TimbreLibraryEntity.Data.Records> records;

    public VoiceLibraryAdapter(Context context, List<TimbreLibraryEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    public void setVoiceLibraryListener(VoiceLibraryListener listener) {
        this.listener = listener;
    }

    /**
     * All four methods have empty bodies by default, so an event whose method is not overridden is
     * ignored.
     */
    public interface VoiceLibraryListener {

        default void onVoiceLibraryItemClick(TimbreLibraryEntity.Data.Records record) {
            //item
        }

        default void onVoiceLibraryLikeClick(int position, TimbreLibraryEntity.Data.Records record) {
            //点赞
        }

        default void onVoiceLibraryUseClick(TimbreLibraryEntity.Data.Records record) {
            //使用
        }

        default void onVoiceLibraryMoreClick(int position, TimbreLibraryEntity.Data.Records record) {
            //更多
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceLibraryViewHolder holder, int position) {
        TimbreLibraryEntity.Data.Records record = records.get(position);
        // The avatar is loaded as a circle, with the default header image resource passed
        // alongside the URL.
        ImageLoader.getInstance().setImageCircle(context, record.getAvatarUrl(),
                holder.getHeaderView(), AppResources.mipmap.icon_default_timbre_header);
        // The system language check runs on every bind, and again for each label shown.
        holder.getNameView().setText(AppUtils.getSystemLanguage(context).equals("zh") ?
                record.getTimbreName() : record.getTimbreEnglishName());
        // A null or empty language code hides the whole flag chip.
        if (record.getLanguage() == null || record.getLanguage().isEmpty()) {
            holder.getFlagLayout().setVisibility(View.GONE);
        } else {
            // The lookup list is built again on every bind. Each entry whose code equals the
            // record's sets the flag image and text. If none matches, the chip is still shown with
            // whatever the views held before.
            List<LanguageEntity> abbreviationList = FakeDataProvider.fakeLanguageAbbreviationList(context);
            for (LanguageEntity entity : abbreviationList) {
                if (record.getLanguage().equals(entity.getLanguage_code())) {
                    holder.getFlagImageView().setImageResource(entity.getLanguage_icon());
                    holder.getFlagText().setText(entity.getLanguage_type());
                }
            }
            holder.getFlagLayout().setVisibility(View.VISIBLE);
        }
        if (record.getTimbreLabels() != null && !record.getTimbreLabels().isEmpty()) {
            List<TimbreLibraryEntity.Data.Records.TimbreLabels> timbreLabels = record.getTimbreLabels();
            // Exactly one label shows only the first; two or more show the first two and ignore
            // the rest, so labels [x, y, z] display x and y.
            if (timbreLabels.size() == 1) {
                holder.getLabelView1().setVisibility(View.VISIBLE);
                holder.getLabelView1().setText(AppUtils.getSystemLanguage(context).equals("zh") ? timbreLabels.get(0).getLabelName()
                        : timbreLabels.get(0).getLabelEnglishName());
                holder.getLabelView2().setVisibility(View.GONE);
            } else {
                holder.getLabelView1().setVisibility(View.VISIBLE);
                holder.getLabelView1().setText(AppUtils.getSystemLanguage(context).equals("zh") ? timbreLabels.get(0).getLabelName()
                        : timbreLabels.get(0).getLabelEnglishName());
                holder.getLabelView2().setVisibility(View.VISIBLE);
                holder.getLabelView2().setText(AppUtils.getSystemLanguage(context).equals("zh") ? timbreLabels.get(1).getLabelName()
                        : timbreLabels.get(1).getLabelEnglishName());
            }
        } else {
            holder.getLabelView1().setVisibility(View.GONE);
            holder.getLabelView2().setVisibility(View.GONE);
        }
        // The like button appears only when common is 1 and the more button only when it is 0; any
        // other value, such as 2, hides both.
        holder.getLikeView().setVisibility(record.getCommon() == 1 ? View.VISIBLE : View.GONE);
        // The like icon is set even when the button is hidden.
        holder.getLikeView().setImageResource(record.isLike() ? AppResources.mipmap.icon_voice_library_like : AppResources.mipmap.icon_voice_library_unlike);//点赞
        holder.getMoreView().setVisibility(record.getCommon() == 0 ? View.VISIBLE : View.GONE);
        // Selected records get the outlined background; all others get the plain one.
        holder.getItemLayout().setBackgroundResource(record.isSelect() ? AppResources.drawable.shape_875bf8_line_12_ : AppResources.drawable.shape_191920_12);
        // Handlers capture the bind-time position and record; rebinding replaces them.
        holder.itemView.setOnClickListener(v -> onItemClick(position, record, v));
        holder.getLikeView().setOnClickListener(v -> onLikeClick(position, record, v));
        holder.getUseView().setOnClickListener(v -> onUseClick(record, v));
        holder.getMoreView().setOnClickListener(v -> onMoreClick(position, record, v));
    }

    /**
     * Single selection across all records: the tapped index is flagged and every other is cleared.
     * The listener then receives the record before the full refresh redraws the old and new
     * highlights.
     */
    private void onItemClick(int position, TimbreLibraryEntity.Data.Records record, View v) {
        for (int i = 0; i < records.size(); i++) {
            if (i == position) {
                records.get(i).setSelect(true);
            } else {
                records.get(i).setSelect(false);
            }
        }
        if (listener != null) {
            listener.onVoiceLibraryItemClick(record);
        }
        notifyDataSetChanged();
    }

    /**
     * Forwards the tap without changing any state; the caller receives the bind-time position
     * along with the record.
     */
    private void onLikeClick(int position, TimbreLibraryEntity.Data.Records record, View v) {
        if (listener != null) {
            listener.onVoiceLibraryLikeClick(position, record);
        }
    }

    /**
     * Forwards the record only and changes no state.
     */
    private void onUseClick(TimbreLibraryEntity.Data.Records record, View v) {
        if (listener != null) {
            listener.onVoiceLibraryUseClick(record);
        }
    }

    /**
     * Public and final, unlike the other tap handlers, but it likewise only forwards the position
     * and record.
     */
    public final void onMoreClick(int position, TimbreLibraryEntity.Data.Records record, View v) {
        if (listener != null) {
            listener.onVoiceLibraryMoreClick(position, record);
        }
    }


    @NonNull
    @Override
    public VoiceLibraryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoiceLibraryViewHolder(LayoutInflater.from(context)
                .inflate(AppResources.layout.item_voice_library_new, parent, false));
    }


    /**
     * Caches the row's views, looked up once by id in item_voice_library_new.
     */
    public class VoiceLibraryViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerImage, flagImage;
        public ImageView likeImage, useImage, moreImage;
        public TextView nameText, flagText, labelText1, labelText2;
        public LinearLayout flagLayout, itemLayout;

        public VoiceLibraryViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(AppResources.id.img_header);
            flagImage = itemView.findViewById(AppResources.id.img_national_flag);
            likeImage = itemView.findViewById(AppResources.id.img_like);
            useImage = itemView.findViewById(AppResources.id.img_use);
            moreImage = itemView.findViewById(AppResources.id.img_more);
            nameText = itemView.findViewById(AppResources.id.tv_voice_name);
            flagText = itemView.findViewById(AppResources.id.tv_national_flag);
            labelText1 = itemView.findViewById(AppResources.id.tv_table_1);
            labelText2 = itemView.findViewById(AppResources.id.tv_table_2);
            flagLayout = itemView.findViewById(AppResources.id.layout_national_flag);
            itemLayout = itemView.findViewById(AppResources.id.layout_item);
        }

        /**
         * These private accessors are reachable from the enclosing adapter, which reads the views
         * through them in onBindViewHolder.
         */
        private ImageView getHeaderView() {
            return headerImage;
        }

        private ImageView getFlagImageView() {
            return flagImage;
        }

        private ImageView getLikeView() {
            return likeImage;
        }

        private ImageView getUseView() {
            return useImage;
        }

        private ImageView getMoreView() {
            return moreImage;
        }

        private TextView getNameView() {
            return nameText;
        }

        private TextView getFlagText() {
            return flagText;
        }

        private TextView getLabelView1() {
            return labelText1;
        }

        private TextView getLabelView2() {
            return labelText2;
        }

        private LinearLayout getItemLayout() {
            return itemLayout;
        }

        private LinearLayout getFlagLayout() {
            return flagLayout;
        }
    }
}
