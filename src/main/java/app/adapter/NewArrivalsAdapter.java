/*
 * Shows voice-library entries as rounded avatars with a localized name and a play-state icon, and
 * reports taps on any row. Each bind reads one TimbreLibraryEntity.Data.Records. Selected entries
 * get an animated drawable that is started after the bind returns, and the others get a static
 * play icon. The selection flag is only read here, so the icon changes only when the caller
 * updates the entry and the row is rebound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

import java.util.List;

public class NewArrivalsAdapter extends RecyclerView.Adapter<NewArrivalsAdapter.NewArrivalsViewHolder> {

    public Context context;
    public List<TimbreLibraryEntity.Data.Records> records;
    public NewArrivalsClickListener listener;

    public NewArrivalsAdapter(Context context, List<TimbreLibraryEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Starts frame playback of the given drawable; it must be non-null, since start is called on
     * it directly.
     */
    public static void startAnimation(AnimationDrawable playerImage) {
        playerImage.start();
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    public void setVoiceLibraryNewArrivalsListener(NewArrivalsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewArrivalsViewHolder holder, int position) {
        final TimbreLibraryEntity.Data.Records records = this.records.get(position);
        ImageLoader.getInstance().setImageCustomRoundedCorners(context, records.getAvatarUrl(), 12, holder.headerImage);
        holder.nameText.setText(AppUtils.getSystemLanguage(context).equals("zh") ? records.getTimbreName() : records.getTimbreEnglishName());

        if (records.isSelect()) {
            holder.playerImage.setImageResource(R.drawable.animation_voice_library_new_arrivals_puase);
            // The cast relies on the resource set just above inflating to an AnimationDrawable;
            // any other drawable type there throws ClassCastException.
            AnimationDrawable drawable = (AnimationDrawable) holder.playerImage.getDrawable();
            // Posting defers start to the view's message queue, so the animation begins after this
            // bind has returned.
            holder.playerImage.post(() -> startAnimation(drawable));
        } else {
            // Unselected rows are reset to the static icon, which also replaces an animation left
            // on a recycled holder.
            holder.playerImage.setImageResource(R.mipmap.icon_voice_library_new_arrivals_play);
        }

        // The listener captures this row's entry object rather than its position.
        holder.itemView.setOnClickListener(v -> onItemClick(records, v));
    }

    public final void onItemClick(final TimbreLibraryEntity.Data.Records records, View view) {
        if (this.listener != null) {
            this.listener.onVoiceLibraryNewArrivalsItemClick(records);
        }
    }

    @NonNull
    @Override
    public NewArrivalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewArrivalsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_library_new_arrivals, parent, false));
    }

    public class NewArrivalsViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage, playerImage;
        public TextView nameText;

        public NewArrivalsViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_header);
            playerImage = itemView.findViewById(R.id.img_player);
            nameText = itemView.findViewById(R.id.tv_voice_name);
        }
    }

    public interface NewArrivalsClickListener {

        void onVoiceLibraryNewArrivalsItemClick(final TimbreLibraryEntity.Data.Records records);

    }
}
