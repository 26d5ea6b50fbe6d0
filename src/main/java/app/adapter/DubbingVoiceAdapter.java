/*
 * Shows selectable voice rows, each with a circular avatar and timbre name. The row whose voice
 * name equals selectedVoiceName gets a check icon and the highlight text color. Tapping a row
 * makes it the selection, redraws the whole list, and passes the tapped voice entity to the
 * OnVoiceSelectListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.DubbingSelectVoiceEntity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Voice picker whose list comes from FakeDataProvider.fakeDubbingSelectVoiceList() in the constructor, not
 * from the caller. Selection is keyed by voice name.
 */
public class DubbingVoiceAdapter extends RecyclerView.Adapter<DubbingVoiceAdapter.DubbingVoiceViewHolder> {

    public Context context;
    public List<DubbingSelectVoiceEntity> voices;
    /**
     * Compared with equals against each item's voice name. The constructor overwrites this empty
     * default, and a value that matches no item leaves every row unchecked.
     */
    public String selectedVoiceName = "";
    public OnVoiceSelectListener listener;

    public DubbingVoiceAdapter(Context context, String selectedVoiceName) {
        this.context = context;
        this.voices = FakeDataProvider.fakeDubbingSelectVoiceList();
        this.selectedVoiceName = selectedVoiceName;
    }

    @Override
    public int getItemCount() {
        return voices!=null ? voices.size() : 0;
    }

    /**
     * Redraws every row because the previous selection's position is not tracked. The listener is
     * called after the redraw is requested.
     */
    public final void selectVoice(DubbingSelectVoiceEntity item, View view) {
        this.selectedVoiceName = item.getVoiceName();
        notifyDataSetChanged();
        if (listener!=null) listener.onItemClick(item);
    }

    public class DubbingVoiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectView;
        public ImageView headerView;
        public TextView nameView;
        public DubbingVoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.img_select);
            headerView = itemView.findViewById(R.id.img_header);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setDubbingSelectVoiceListener(OnVoiceSelectListener listener) {
        this.listener = listener;
    }
    public interface OnVoiceSelectListener {
        void onItemClick(DubbingSelectVoiceEntity item);
    }

    @NonNull
    @Override
    public DubbingVoiceAdapter.DubbingVoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DubbingVoiceAdapter.DubbingVoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_switch_tones, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DubbingVoiceAdapter.DubbingVoiceViewHolder holder, int position) {
        DubbingSelectVoiceEntity item = voices.get(position);
        ImageLoader.getInstance().setImageCircle(context, item.getAvatarUrl(), holder.headerView);
        holder.nameView.setText(item.getTimbreName());
        // The check icon and the text color follow the same name comparison. With unique names at
        // most one row is highlighted, while duplicate names would all be highlighted together.
        holder.selectView.setVisibility(item.getVoiceName().equals(selectedVoiceName) ? View.VISIBLE : View.GONE);
        holder.nameView.setTextColor(Color.parseColor(item.getVoiceName().equals(selectedVoiceName) ? "#EEEDFF" : "#7D7C93"));
        holder.itemView.setOnClickListener(view -> selectVoice(item, view));
    }
}
