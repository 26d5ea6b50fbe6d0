/*
 * Shows a row of circular avatar images from a list of cloned-avatar entities and passes taps on
 * the upload entry to a listener. Entries with type 1 only display their image. Every other type
 * shows the image with an add placeholder, shows an overlay once an image is present, and gets a
 * click that calls the listener set through setClonedAvatarListener. The listener may be set at
 * any time, because it is read only when a tap happens.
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
import com.jalverex.ai.entity.ClonedAvatarEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class ClonedAvatarAdapter extends RecyclerView.Adapter<ClonedAvatarAdapter.ClonedAvatarViewHolder> {
    private Context mContext;
    private List<ClonedAvatarEntity> avatarEntityList;

    public ClonedAvatarAdapter(Context context, List<ClonedAvatarEntity> avatarEntityList) {
        this.mContext = context;
        this.avatarEntityList = avatarEntityList;
    }

    @Override
    public int getItemCount() {
        if (avatarEntityList != null) {
            return avatarEntityList.size();
        }
        // A null list yields zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ClonedAvatarViewHolder holder, int position) {
        // The modulo keeps the index inside the list's range; since the count equals the list
        // size, position 2 of 3 stays 2.
        int _position = position % avatarEntityList.size();
        ClonedAvatarEntity clonedAvatarEntity = avatarEntityList.get(_position);

        // 复刻后头像
        // 复刻上传头像
        if (clonedAvatarEntity.getType() == 1) {
            ImageLoader.getInstance().setImageCircle(mContext, clonedAvatarEntity.getImg_head(), holder.avatarImage);
            holder.overlayView.setVisibility(View.GONE);
            // A no-op listener replaces any upload click left on a recycled holder by an earlier
            // binding of a non-type-1 entry.
            holder.itemView.setOnClickListener(v -> {
            });
        } else {
            ImageLoader.getInstance().setImageCircle(mContext, clonedAvatarEntity.getImg_head(), holder.avatarImage, R.mipmap.icon_cloned_avatar_add);
            // The overlay shows only when the head image string is non-empty; getImg_head must not
            // return null here, since isEmpty is called on it.
            holder.overlayView.setVisibility(clonedAvatarEntity.getImg_head().isEmpty() ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> dispatchUploadClick(v));
        }
    }

    /**
     * Taps are ignored while no listener is registered.
     */
    private void dispatchUploadClick(View view) {
        if (clonedAvatarListener != null) {
            clonedAvatarListener.onUploadHeadClick();
        }
    }

    @NonNull
    @Override
    public ClonedAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cloned_avatar, parent, false);
        return new ClonedAvatarViewHolder(view);
    }

    public class ClonedAvatarViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private View overlayView;

        public ClonedAvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.img_header);
            overlayView = itemView.findViewById(R.id.view);
        }
    }

    private ClonedAvatarListener clonedAvatarListener;

    public void setClonedAvatarListener(ClonedAvatarListener clonedAvatarListener) {
        this.clonedAvatarListener = clonedAvatarListener;
    }

    public interface ClonedAvatarListener {

        void onUploadHeadClick();
    }
}
