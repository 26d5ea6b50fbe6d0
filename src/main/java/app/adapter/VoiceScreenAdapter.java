/*
 * Presents voice filter screens as selectable chips where exactly one is marked after a tap. The
 * selection lives in each VoiceScreenEntity's select flag. onScreenItemClick sets the flag true at
 * the tapped position and false everywhere else, then notifies VoiceScreenListener with the tapped
 * entry. It then rebinds all rows so onBindViewHolder redraws colors and backgrounds from the
 * flags.
 */
package app.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.VoiceScreenEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class VoiceScreenAdapter extends RecyclerView.Adapter<VoiceScreenAdapter.VoiceScreenViewHolder> {

    public Context context;
    public List<VoiceScreenEntity> screens;
    public VoiceScreenListener listener;

    public VoiceScreenAdapter(Context context, List<VoiceScreenEntity> screens) {
        this.context = context;
        this.screens = screens;
    }

    @Override
    public int getItemCount() {
        return this.screens != null ? this.screens.size() : 0;
    }

    public void setSelectVoiceScreenItemListener(VoiceScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceScreenViewHolder holder, int position) {
        final VoiceScreenEntity screen = this.screens.get(position);
        holder.mTvScreen.setText(screen.getScreen_name());

        // Both branches set text color and background, so a recycled holder never keeps the
        // previous row's look.
        if (screen.isSelect()) {
            holder.mTvScreen.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.mTvScreen.setBackground(context.getDrawable(R.drawable.shape_ffffff_all_10));
        } else {
            holder.mTvScreen.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvScreen.setBackground(context.getDrawable(R.drawable.shape_2a2544_all_10));
        }
        // The captured position picks which entry to mark, while screen is the entry passed on to
        // the listener.
        holder.itemView.setOnClickListener(v -> onScreenItemClick(position, screen, v));
    }

    public final void onScreenItemClick(int position, final VoiceScreenEntity screen, View v) {
        // Every entry is written, so one item ends up selected; for example, tapping position 2 of
        // four leaves the flags false, false, true, false.
        for (int i = 0; i < this.screens.size(); i++) {
            if (i == position) {
                this.screens.get(i).setIs_select(true);
            } else {
                this.screens.get(i).setIs_select(false);
            }
        }

        // The listener runs after the flags are updated but before the rebind, so it sees the new
        // selection in the list.
        if (this.listener != null) {
            this.listener.onSelectVoiceScreen(screen);
        }

        // A full rebind is used because the previously selected position is not stored, so the old
        // chip must be redrawn along with the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoiceScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoiceScreenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_screen, parent, false));
    }

    public interface VoiceScreenListener {

        void onSelectVoiceScreen(final VoiceScreenEntity screen);

    }

    public class VoiceScreenViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvScreen;

        public VoiceScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScreen = itemView.findViewById(R.id.tv_screen);
        }
    }
}
