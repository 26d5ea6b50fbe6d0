/*
 * Lists past tasks in two row layouts: an audio row for task types 1 and 2 and a video row for
 * types 3 to 5. getItemViewType picks the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder fills it by testing which holder class it received. The video row is further
 * split by task type into three content styles, plus a status label. Taps on a row or on its
 * more-operations area go to one optional OnItemClickListener as the position plus TYPE_AUDIO or
 * TYPE_VIDEO. Avatar entries loaded once in the constructor supply the images for type 4 rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ImageLoader;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.entity.AvatarEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 任务历史adapter
 */
public class TaskHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both view type codes are also handed to the listener, so callers can tell which kind of row
     * was tapped.
     */
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public Context context;
    public List<TaskManagerPageListEntity.Data.Records> records;

    public int selectedPosition = RecyclerView.NO_POSITION;

    public OnItemClickListener listener;

    /**
     * Searched by name for type 4 rows only, to find the image matching a record's template name.
     */
    public List<AvatarEntity> avatars;

    /**
     * Keeps the given list as is and fills avatars once, so binding never reloads them; a null
     * records list shows zero rows.
     */
    public TaskHistoryAdapter(Context context, List<TaskManagerPageListEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
        //虚拟数据
        avatars=FakeDataProvider.fakeAvatarDate();
    }


    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps task type to layout: 1 or 2 gives TYPE_AUDIO, and 3, 4 or 5 gives TYPE_VIDEO. Any
        // other value falls back to the default view type 0, which onCreateViewHolder also treats
        // as video.
        int taskType = records.get(position).getTaskType();
        if (taskType == 1 || taskType == 2) {
            return TYPE_AUDIO;
        } else if (taskType == 3 || taskType == 4 || taskType == 5) {
            return TYPE_VIDEO;
        }
        return super.getItemViewType(position);
    }

    /**
     * Suppresses the lint check that warns when the bind-time position is captured inside click
     * listeners, as is done below.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskManagerPageListEntity.Data.Records record = records.get(position);
        // The holder class, not the task type, decides which branch runs, so the branch always
        // matches the layout picked in onCreateViewHolder.
        if (holder instanceof AudioViewHolder audioViewHolder) {
            ImageLoader.getInstance().setImageCircle(context, record.getImageUrl(), audioViewHolder.image, AppResources.mipmap.icon_default_timbre_header);
            audioViewHolder.targetText.setText(record.getTargetText());
            // The timbre name follows the system language: the Chinese name under "zh", the
            // English name otherwise.
            audioViewHolder.timbreName.setText(AppUtils.getSystemLanguage(context).equals("zh") ? record.getTimbreLibrary().getTimbreName() : record.getTimbreLibrary().getTimbreEnglishName());

            // Audio rows show the full date with seconds, in the order year/month/day
            // hour:minute:second.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String formattedDateTime = dateFormat.format(record.getCreateTime());
            audioViewHolder.taskTime.setText(formattedDateTime);

            // 为每个项设置点击事件
            audioViewHolder.itemView.setOnClickListener(view -> onAudioItemClick(position, view));
            audioViewHolder.moreOperations.setOnClickListener(v -> onAudioMoreClick(position, v));
        } else if (holder instanceof VideoViewHolder videoViewHolder) {
            //视频翻译
            if (record.getTaskType() == 3) {
                // Translation rows use the translated video's URL for the thumbnail and fall back
                // to the source video's URL when the target is null or empty.
                if (record.getTargetVideoUrl() != null && !record.getTargetVideoUrl().isEmpty()){
                    ImageLoader.getInstance().setImageCustomRoundedCorners(context, record.getTargetVideoUrl(), 8, videoViewHolder.image);
                } else {
                    ImageLoader.getInstance().setImageCustomRoundedCorners(context, record.getSourceVideoUrl(), 8, videoViewHolder.image);
                }
                videoViewHolder.targetText.setText(record.getVideoName());
                videoViewHolder.type.setText(context.getText(AppResources.string.video_translation));
            }
            //唇型同步
            else if (record.getTaskType() == 4) {
                //通过fakeAvatarDate 获取模板图片
                for (AvatarEntity avatarEntity : avatars) {
                    // Each avatar whose name equals the template name loads its head image into
                    // the row. With no match, or a null template name, no image is loaded in this
                    // bind.
                    if (record.getTemplateName() != null){
                        if (avatarEntity.getName().equals(record.getTemplateName())) {
                            ImageLoader.getInstance().setImageCustomRoundedCorners(context, avatarEntity.getImg_head(), 8, videoViewHolder.image);
                        }
                    }
                }
                videoViewHolder.targetText.setText(record.getSourceText());
                videoViewHolder.type.setText(context.getText(AppResources.string.lip_sync_video));
            }else if (record.getTaskType() == 5) {
                // Type 5 rows take both thumbnail and title straight from the record: the avatar
                // image URL and the task name.
                ImageLoader.getInstance().setImageCustomRoundedCorners(context, record.getAvatarImageUrl(), 8, videoViewHolder.image);
                videoViewHolder.targetText.setText(record.getTaskName());
                videoViewHolder.type.setText(context.getText(AppResources.string.photo_talk));
            }

            // The duration text comes from AppUtils.audioTimeConversion for every video row,
            // whatever its task type.
            videoViewHolder.videoTime.setText(AppUtils.audioTimeConversion(record.getVideoDuration()));

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String formattedDateTime = dateFormat.format(record.getCreateTime());
            videoViewHolder.taskTime.setText(formattedDateTime);

            // 为每个项设置点击事件
            videoViewHolder.itemView.setOnClickListener(view -> onVideoItemClick(position, view));
            // The position is the bind-time index; the listener receives it with TYPE_VIDEO so it
            // can read the matching record.
            videoViewHolder.moreOperations.setOnClickListener(v -> onVideoMoreClick(position, v));

            //状态
            if (record.getErrorCodeX() == 0){
                // With no error, task status 1, 2 and 3 each show a distinct status string and
                // make the label visible.
                switch (record.getTaskStatus()) {
                    case 1:
                        // Visibility is set in every case because a recycled holder may still have
                        // the label hidden or shown from another record.
                        videoViewHolder.taskStatus.setVisibility(View.VISIBLE);
                        videoViewHolder.taskStatus.setText(context.getText(AppResources.string.history_task_status5));
                        break;
                    case 2:
                        videoViewHolder.taskStatus.setVisibility(View.VISIBLE);
                        videoViewHolder.taskStatus.setText(context.getText(AppResources.string.history_task_status2));
                        break;
                    case 3:
                        videoViewHolder.taskStatus.setVisibility(View.VISIBLE);
                        videoViewHolder.taskStatus.setText(context.getText(AppResources.string.history_task_status1));
                        break;
                    // Status 4 and any status outside 1 to 4 hide the label.
                    case 4:
                    default:
                        videoViewHolder.taskStatus.setVisibility(View.GONE);
                        break;
                }
            }else {
                // Any non-zero error code overrides the task status and always shows the
                // history_task_status4 string.
                videoViewHolder.taskStatus.setVisibility(View.VISIBLE);
                videoViewHolder.taskStatus.setText(context.getText(AppResources.string.history_task_status4));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every view type other than TYPE_AUDIO gets the video layout and a VideoViewHolder.
        if (viewType == TYPE_AUDIO) {
            view = LayoutInflater.from(context).inflate(AppResources.layout.item_history_task_audio, parent, false);
            return new AudioViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(AppResources.layout.item_history_task_video, parent, false);
            return new VideoViewHolder(view);
        }
    }


    /**
     * Looks up the audio row's child views once per holder, so each bind only sets content.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView targetText;
        public TextView taskTime;
        public TextView timbreName;

        public RelativeLayout moreOperations;


        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(AppResources.id.img_photo);
            targetText=itemView.findViewById(AppResources.id.tv_target_text);
            timbreName=itemView.findViewById(AppResources.id.tv_timbre_name);
            taskTime=itemView.findViewById(AppResources.id.tv_task_time);
            moreOperations = itemView.findViewById(AppResources.id.layout_more_operations);
        }
    }

    /**
     * Video-row counterpart that adds the duration, status and type-label views.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView videoTime;
        public TextView taskStatus;
        public TextView targetText;
        public TextView type;
        public TextView taskTime;

        public RelativeLayout moreOperations;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(AppResources.id.img_video);
            videoTime = itemView.findViewById(AppResources.id.tv_video_time);
            taskStatus = itemView.findViewById(AppResources.id.tv_task_status);
            targetText = itemView.findViewById(AppResources.id.tv_target_text);
            type=itemView.findViewById(AppResources.id.tv_type);
            taskTime=itemView.findViewById(AppResources.id.tv_task_time);

            moreOperations = itemView.findViewById(AppResources.id.layout_more_operations);
        }
    }

    /**
     * Item taps and more-operations taps are ignored while no listener is set; each handler only
     * adds the row type before forwarding.
     */
    private void onAudioItemClick(int position, View view) {
        if (listener != null) {
            listener.onClick(position, TYPE_AUDIO);
        }
    }

    private void onVideoItemClick(int position, View view) {
        if (listener != null) {
            listener.onClick(position, TYPE_VIDEO);
        }
    }

    private void onAudioMoreClick(int position, View view) {
        if (listener != null) {
            listener.onMoreOperationsClick(position, TYPE_AUDIO);
        }
    }

    private void onVideoMoreClick(int position, View view) {
        if (listener != null) {
            listener.onMoreOperationsClick(position, TYPE_VIDEO);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bind-time position and either TYPE_AUDIO or TYPE_VIDEO, for a row tap or for a
     * more-operations tap.
     */
    public interface OnItemClickListener {
        void onClick(int position, int type);

        void onMoreOperationsClick(int position, int type);
    }
}
