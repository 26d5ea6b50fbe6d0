/*
 * Shows a single-choice list of voices, each with a name and a header drawable. The selected row
 * also shows a select mark and a play/pause icon. A tap selects only the tapped voice, tells the
 * listener and redraws, while firstSelect marks the first voice when the list is not empty. The
 * playing flag decides whether the selected row shows pause or play. setPlayer does not redraw, so
 * the host must refresh the adapter before a new flag shows.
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

import com.jalverex.ai.R;
import com.jalverex.ai.entity.VoiceEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class VoiceSelectAdapter extends RecyclerView.Adapter<VoiceSelectAdapter.VoiceViewHolder> {

    public VoiceSelectListener listener;

    public Context context;
    public List<VoiceEntity> voices;
    /**
     * Shared by all rows, but only seen on selected rows because the pause icon is hidden
     * elsewhere.
     */
    public boolean playing = false;

    public void setPlayer(boolean playing) {
        // No notify here, so the new flag appears only at the next bind.
        this.playing = playing;
    }

    public void setSelectVoiceItemListener(VoiceSelectListener listener) {
        this.listener = listener;
    }

    public interface VoiceSelectListener {
        void onSelectVoice(VoiceEntity entity, int position);
    }

    public VoiceSelectAdapter(Context context, List<VoiceEntity> voices) {
        this.context = context;
        this.voices = voices;
    }

    public void firstSelect() {
        // isEmpty is called on voices, so unlike getItemCount this needs a non-null list. Earlier
        // selections are not cleared, so a list that already has another voice selected ends up
        // with two marked.
        if (!voices.isEmpty()) {
            this.voices.get(0).setIs_select(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return voices != null ? voices.size() : 0;
    }

    @NonNull
    @Override
    public VoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false));
    }

    /**
     * Silences the lint warning about using the bound position inside the click listener. The
     * redraw after each tap rebinds the rows and refreshes the captured positions.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull VoiceViewHolder holder, final int position) {
        VoiceEntity voice = voices.get(position);

        holder.nameText.setText(voice.getName());
        // The head image value is passed to getDrawable, so it must be a drawable resource id, not
        // a URL.
        holder.headerImage.setBackground(context.getDrawable(voice.getHead_img()));
        // The select mark and the play/pause icon appear together, and only on selected voices.
        holder.selectIcon.setVisibility(voice.isSelect() ? View.VISIBLE : View.GONE);
        holder.pauseIcon.setVisibility(voice.isSelect() ? View.VISIBLE : View.GONE);
        if (playing) {
            holder.pauseIcon.setBackground(context.getDrawable(R.mipmap.icon_media_pause));
        } else {
            holder.pauseIcon.setBackground(context.getDrawable(R.mipmap.icon_media_play));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Clears every other voice so only the tapped position stays selected. For
                // example, tapping 1 in a list of 3 leaves only index 1 set.
                for (int i = 0; i < voices.size(); i++) {
                    if (i == position) {
                        voices.get(i).setIs_select(true);
                    } else {
                        voices.get(i).setIs_select(false);
                    }
                }
                if (listener != null) {
                    listener.onSelectVoice(voice, position);
                }
                // Redraws after the listener runs, so a change the listener makes, such as calling
                // setPlayer, shows in the same pass.
                notifyDataSetChanged();
            }
        });
    }

    public class VoiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectIcon;
        public ImageView headerImage;
        public ImageView pauseIcon;
        public TextView nameText;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.img_select);
            headerImage = itemView.findViewById(R.id.img_header);
            pauseIcon = itemView.findViewById(R.id.img_pause);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
