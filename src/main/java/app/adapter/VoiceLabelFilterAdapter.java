/*
 * Shows voice-library filter labels as toggle chips, and any number of them can be selected at
 * once. Each chip shows the label name when the system language is "zh" and the English name
 * otherwise. Labels with id 0 or 1 also show an icon. A tap flips the entity's own select flag and
 * redraws only that chip. No listener is exposed, so callers read the selection back from the
 * entities.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class VoiceLabelFilterAdapter extends RecyclerView.Adapter<VoiceLabelFilterAdapter.VoiceLabelViewHolder> {
    private List<TimbreLibraryLabelEntity.Data.Labels> labelList;
    private Context mContext;

    public VoiceLabelFilterAdapter(Context mContext, List<TimbreLibraryLabelEntity.Data.Labels> labelList) {
        this.mContext = mContext;
        this.labelList = labelList;
    }

    @Override
    public int getItemCount() {
        return labelList != null ? labelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceLabelViewHolder holder, int position) {
        TimbreLibraryLabelEntity.Data.Labels labelEntity = labelList.get(position);
        holder.labelText.setText(AppUtils.getSystemLanguage(mContext).equals("zh") ? labelEntity.getLabelName() : labelEntity.getLabelEnglishName());
        // Only ids 0 and 1 show the icon; other ids hide it, so their icon drawable is never set
        // below.
        holder.sexIcon.setVisibility(labelEntity.getLabelId() == 0 || labelEntity.getLabelId() == 1 ? View.VISIBLE : View.GONE);

        // Both branches reset the layout background and the text color, so a recycled chip shows
        // only its own entity's state.
        if (labelEntity.isSelect()) {
            holder.layout.setBackgroundResource(R.drawable.shape_875bf8_line_8);
            holder.labelText.setTextColor(Color.parseColor("#A27DFF"));
            // Id 1 takes the man-icon resources and id 0 the woman-icon ones, each in a selected
            // and an unselected form.
            if (labelEntity.getLabelId() == 1) {
                holder.sexIcon.setBackgroundResource(R.mipmap.icon_voice_library_filter_man_true);
            }
            if (labelEntity.getLabelId() == 0) {
                holder.sexIcon.setBackgroundResource(R.mipmap.icon_voice_library_filter_woman_true);
            }
        } else {
            holder.layout.setBackgroundResource(R.drawable.shape_34323a_8_line);
            holder.labelText.setTextColor(Color.parseColor("#A9A8BF"));
            if (labelEntity.getLabelId() == 1) {
                holder.sexIcon.setBackgroundResource(R.mipmap.icon_voice_library_filter_man_false);
            }
            if (labelEntity.getLabelId() == 0) {
                holder.sexIcon.setBackgroundResource(R.mipmap.icon_voice_library_filter_woman_false);
            }
        }
        holder.itemView.setOnClickListener(v -> toggleLabel(labelEntity, position, v));
    }

    /**
     * Only this chip changes, so notifyItemChanged on its position is enough. A second tap returns
     * the chip to unselected.
     */
    private void toggleLabel(TimbreLibraryLabelEntity.Data.Labels labelEntity, int position, View view) {
        labelEntity.setSelect(!labelEntity.isSelect());
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public VoiceLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voice_library_filter_label, parent, false);
        return new VoiceLabelViewHolder(view);
    }

    public class VoiceLabelViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ImageView sexIcon;
        private TextView labelText;

        public VoiceLabelViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            sexIcon = itemView.findViewById(R.id.img_sex);
            labelText = itemView.findViewById(R.id.tv_label);
        }
    }
}
