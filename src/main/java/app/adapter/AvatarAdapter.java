/*
 * Binds avatar entries into video player rows: each row is set up with the entry's video URL and
 * shows the entry's head image, with rounded corners, as the poster. Start, completion and pause
 * events from every row are forwarded to one VideoViewStatusListener, if one is set. The start
 * event always carries initialPosition, the value given at construction, not the row's own
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.AvatarEntity;
import com.jalverex.ai.view.MyJzvdStd;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 描述：数字人实例视频集合
 */
public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
    public Context context;
    public List<AvatarEntity> avatars;
    /**
     * Fixed at construction and reported on every start event, whichever row started playing.
     */
    public int initialPosition;
    public VideoViewStatusListener videoStatusListener;

    public AvatarAdapter(Context context, List<AvatarEntity> avatars, int initialPosition) {
        this.context = context;
        this.avatars = avatars;
        this.initialPosition = initialPosition;
    }

    @Override
    public int getItemCount() {
        return avatars != null ? avatars.size() : 0;
    }

    public void setVideoViewStatusListener(VideoViewStatusListener listener) {
        this.videoStatusListener = listener;
    }

    public interface VideoViewStatusListener {

        void onVideoViewStartListener(int position);

        void onVideoViewCompleteListener();

        void onVideoViewPauseListener();
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        //位置取余，循环使用数据
        int virtualIndex = position % avatars.size();
        AvatarEntity avatar = avatars.get(virtualIndex);
        holder.mVideoView.setUp(avatar.getVideo_url(), "");
        holder.mVideoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.getInstance().setImageCustomRoundedCorners(context, avatar.getImg_head(), 1, holder.mVideoView.posterImageView);
        // A new listener is installed on each bind, replacing the one left from the holder's
        // previous entry.
        holder.mVideoView.setJzvdListener(new MyJzvdStd.JzvdListener() {
            @Override
            public void onStartVideo() {
                if (videoStatusListener != null) {
                    // Sends initialPosition rather than the bound position, so every row reports
                    // the same value.
                    videoStatusListener.onVideoViewStartListener(initialPosition);
                }
            }

            @Override
            public void onCompleteVideo() {
                if (videoStatusListener != null) {
                    videoStatusListener.onVideoViewCompleteListener();
                }
            }

            @Override
            public void onPauseVideo() {
                if (videoStatusListener != null) {
                    videoStatusListener.onVideoViewPauseListener();
                }
            }
        });
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_avatar, parent, false));
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        /**
         * Player view found by id in item_avatar; its poster view is reconfigured on every bind.
         */
        public MyJzvdStd mVideoView;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(AppResources.id.video_view);
        }
    }
}
