/*
 * Shows a list of avatar image URLs as circular images in a RecyclerView and reports which URL the
 * user taps. Each bind loads the URL at that position through ImageLoader into the row's
 * img_header view. It also installs a click listener that reads the list at the same position
 * again and hands that URL to the registered AvatarSelectListener. Registering the listener is
 * optional; taps made before one is set are ignored.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;

import java.util.List;

public class CustomAvatarsBaseConfigAdapter extends RecyclerView.Adapter<CustomAvatarsBaseConfigAdapter.AvatarViewHolder> {

    public Context context;
    /**
     * Held by reference to the caller's list, not copied; a null list yields zero rows rather than
     * an exception.
     */
    public List<String> avatarUrls;
    public AvatarSelectListener listener;

    public CustomAvatarsBaseConfigAdapter(Context context, List<String> avatarUrls) {
        this.context = context;
        this.avatarUrls = avatarUrls;
    }

    @Override
    public int getItemCount() {
        return this.avatarUrls != null ? this.avatarUrls.size() : 0;
    }

    public void setSelectCustomAvatarsBaseConfigItemListener(AvatarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {

        // The position passed in indexes straight into avatarUrls, so the list must still hold
        // that many entries when RecyclerView binds the row.
        ImageLoader.getInstance().setImageCircle(context, avatarUrls.get(position), holder.headerImage);

        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    /**
     * Reads avatarUrls at the position captured when the row was bound, so the URL sent is
     * whatever the list holds at that index at tap time.
     */
    private void onItemClick(int position, View v) {
        if (this.listener != null) {
            this.listener.onSelectBaseConfigCustomAvatars(avatarUrls.get(position));
        }
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_avatars_base_config, parent, false));
    }

    /**
     * Receives the tapped avatar URL exactly as stored in the adapter's list.
     */
    public interface AvatarSelectListener {

        void onSelectBaseConfigCustomAvatars(final String customAvatars);

    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_header);
        }
    }
}
