/*
 * Shows a list of voices as rows with a rounded photo, a name with a sex icon, a table label and a
 * play/pause button, and passes button taps to a listener. The host gives the list to the
 * constructor and calls setPlayer to say whether playback runs and which voice id it is for. That
 * pair decides which single row shows the pause icon. A tap only notifies the listener and changes
 * no adapter state, so the host must call setPlayer for the icons to change.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.VoiceEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class HomeVoiceAdapter extends RecyclerView.Adapter<HomeVoiceAdapter.HomeVoiceViewHolder> {

    public HomeVoiceSelectListener listener;

    public Context context;
    public List<VoiceEntity> voices;
    public boolean playing = false;
    /**
     * Compared with each voice's get_ID() during binding, and it only matters while playing is
     * true.
     */
    public int selectedVoiceId;

    /**
     * Redraws every row because both the row that was playing and the new one need their icon
     * swapped.
     */
    public void setPlayer(boolean playing, int selectedVoiceId) {
        this.playing = playing;
        this.selectedVoiceId = selectedVoiceId;
        notifyDataSetChanged();
    }

    public void setSelectVoiceItemListener(HomeVoiceSelectListener listener) {
        this.listener = listener;
    }

    public interface HomeVoiceSelectListener {
        void onSelectVoice(VoiceEntity voice);
    }

    public HomeVoiceAdapter(Context context, List<VoiceEntity> voices) {
        this.context = context;
        this.voices = voices;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return voices != null ? voices.size() : 0;
    }

    @NonNull
    @Override
    public HomeVoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeVoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeVoiceViewHolder holder, int position) {
        VoiceEntity voice = voices.get(position);

        ImageLoader.getInstance().setImageCustomRoundedCorners(context, voice.getHead_img(), 16, holder.photoImage);
        holder.nameText.setText(voice.getName());
        holder.tableText.setText(voice.getTable());

        // Sex 0 puts the woman icon after the name and 1 the man icon. Any other value clears the
        // drawable so a recycled row does not keep an old icon.
        if (voice.getSex() == 0) {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_home_voice_woman, 0);
        } else if (voice.getSex() == 1) {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_home_voice_man, 0);
        } else {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Pause shows only when playing is true and this row's id equals selectedVoiceId. For
        // example, playing with id 3 selected marks just the row whose id is 3, and every other
        // row shows play.
        holder.playerIcon.setBackground(context.getDrawable(playing && voice.get_ID() == selectedVoiceId ? R.mipmap.icon_home_voice_pause : R.mipmap.icon_home_voice_play));

        holder.playerIcon.setOnClickListener(v -> onVoiceClick(voice, v));
    }

    public final void onVoiceClick(VoiceEntity voice, View view) {
        // Without a registered listener the tap is ignored.
        if (listener != null) {
            listener.onSelectVoice(voice);
        }
    }

    public class HomeVoiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public TextView nameText;
        public TextView tableText;
        public ImageView playerIcon;

        public HomeVoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.img_photo);
            nameText = itemView.findViewById(R.id.tv_name);
            tableText = itemView.findViewById(R.id.tv_table);
            playerIcon = itemView.findViewById(R.id.img_player);
        }
    }
}
