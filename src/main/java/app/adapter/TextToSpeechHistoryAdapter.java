/*
 * Lists text-to-speech tasks in one row layout that works in two modes, set by selectAll. In
 * normal mode a row tap goes to the listener's onClick and a more-operations tap goes to
 * onMoreOperationsClick. In selection mode both taps flip the record's select flag, rebind all
 * rows and then call onClick. setSelectAll switches the mode and rebinds, so the icon, the
 * listeners and the more-operations visibility follow the current mode. Each bind also resolves a
 * language name and a status label from the record.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 文本转语音adapter
 */
public class TextToSpeechHistoryAdapter extends RecyclerView.Adapter<TextToSpeechHistoryAdapter.TextToSpeechViewHolder> {

    public Context context;
    public List<TaskManagerPageListEntity.Data.Records> records;

    public TextToSpeechHistoryAdapter.OnItemClickListener listener;

    /**
     * Selection-mode flag; false means normal mode. Change it through setSelectAll, which also
     * rebinds the rows.
     */
    public boolean selectAll=false;

    public TextToSpeechHistoryAdapter(Context context, List<TaskManagerPageListEntity.Data.Records> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TextToSpeechViewHolder textToSpeechViewHolder, int position) {
        TaskManagerPageListEntity.Data.Records record = records.get(position);

        TaskManagerPageListEntity.Data.Records.TimbreLibrary timbreLibrary = record.getTimbreLibrary();
        if (timbreLibrary != null) {
            ImageLoader.getInstance().setImageCircle(context, timbreLibrary.getAvatarUrl(), textToSpeechViewHolder.image, AppResources.mipmap.icon_default_timbre_header);
        }

        // Built on every bind, this list maps language codes to display names.
        List<LanguageEntity> languageEntityList = FakeDataProvider.fakeLanguageAbbreviationList(context);
        // Picks the target language when it is non-null and non-empty, otherwise the source
        // language, otherwise an empty string. For example, a null target with source "en" gives
        // "en". The empty fallback keeps language non-null for the equals call below.
        String language = record.getTargetLanguage() != null && !record.getTargetLanguage().isEmpty() ? record.getTargetLanguage() : record.getSourceLanguage() != null ? record.getSourceLanguage() : "";
        // Every entry whose code matches sets the text; with no match, the language view is not
        // updated in this bind.
        for (LanguageEntity languageEntity : languageEntityList) {
            if (language.equals(languageEntity.getLanguage_code())) {
                textToSpeechViewHolder.language.setText(languageEntity.getLanguage_type());
            }
        }
        textToSpeechViewHolder.text.setText(record.getSourceText());
        // Unlike the task history rows, these rows show the month first and no seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        String formattedDateTime = dateFormat.format(record.getCreateTime());
        textToSpeechViewHolder.time.setText(formattedDateTime);
        //设置状态
        if (record.getErrorCodeX() == 0) {
            // With no error, status 4 hides the label and always shows more operations. Status 1,
            // 2 and 3 show the status6 string with the generating icon. Any other status hides the
            // label.
            switch (record.getTaskStatus()) {
                case 4:
                    textToSpeechViewHolder.status.setVisibility(View.GONE);
                    textToSpeechViewHolder.moreOperations.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                case 3:
                    textToSpeechViewHolder.status.setVisibility(View.VISIBLE);
                    textToSpeechViewHolder.status.setText(context.getText(AppResources.string.history_task_status6));
                    textToSpeechViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_history_generating, 0, 0, 0);
                    textToSpeechViewHolder.status.setTextColor(Color.parseColor("#999999"));
                    // INVISIBLE rather than GONE keeps the more-operations area's space in the
                    // layout; in selection mode the area is shown.
                    textToSpeechViewHolder.moreOperations.setVisibility(selectAll ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    textToSpeechViewHolder.status.setVisibility(View.GONE);
                    textToSpeechViewHolder.moreOperations.setVisibility(selectAll ? View.VISIBLE : View.INVISIBLE);
                    break;
            }
        } else {
            // A non-zero error code wins over the status and always shows the failure string, the
            // failure icon and its own text color, with more operations visible.
            textToSpeechViewHolder.status.setVisibility(View.VISIBLE);
            textToSpeechViewHolder.status.setText(context.getText(AppResources.string.history_task_status4));
            textToSpeechViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_histroy_failed, 0, 0, 0);
            textToSpeechViewHolder.status.setTextColor(Color.parseColor("#F44942"));
            textToSpeechViewHolder.moreOperations.setVisibility(View.VISIBLE);
        }

        // The icon and both listeners are reassigned on every bind, so a rebind after setSelectAll
        // switches recycled rows to the current mode.
        if (!selectAll) {
            textToSpeechViewHolder.selectIcon.setBackground(context.getDrawable(AppResources.mipmap.icon_home_more_operations));
            // 为每个项设置点击事件
            textToSpeechViewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
            textToSpeechViewHolder.moreOperations.setOnClickListener(view -> onMoreClick(position, view));
        } else {
            // In selection mode the icon follows each record's select flag, choosing between the
            // true and false select images.
            textToSpeechViewHolder.selectIcon.setBackground(record.isSelect() ? context.getDrawable(AppResources.mipmap.icon_history_select_true) : context.getDrawable(AppResources.mipmap.icon_history_select_false));
            // 为每个项设置点击事件
            textToSpeechViewHolder.itemView.setOnClickListener(view -> onSelectItemClick(record, position, view));
            textToSpeechViewHolder.moreOperations.setOnClickListener(view -> onSelectMoreClick(record, position, view));
        }

    }

    @NonNull
    @Override
    public TextToSpeechViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextToSpeechViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_history_text_to_speech, parent, false));
    }

    public class TextToSpeechViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView status;
        public TextView language;
        public TextView text;
        public TextView time;

        public RelativeLayout moreOperations;

        public ImageView selectIcon;

        public TextToSpeechViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(AppResources.id.img_video);
            status = itemView.findViewById(AppResources.id.tv_task_status);
            language = itemView.findViewById(AppResources.id.tv_target_language);
            text = itemView.findViewById(AppResources.id.tv_target_text);
            time = itemView.findViewById(AppResources.id.tv_task_time);
            moreOperations = itemView.findViewById(AppResources.id.layout_more_operations);
            selectIcon = itemView.findViewById(AppResources.id.img_view);
        }
    }

    /**
     * 点击事件
     */
    private void onItemClick(int position, View view) {
        // Normal-mode taps are dropped while no listener is set.
        if (listener != null) {
            listener.onClick(position);
        }
    }

    /**
     * 更多操作点击事件
     */
    private void onMoreClick(int position, View view) {
        if (listener != null) {
            listener.onMoreOperationsClick(position);
        }
    }

    public void setOnItemClickListener(TextToSpeechHistoryAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onMoreOperationsClick(int position);
    }

    /**
     * Rebinds every row because the icon, the listeners and the more-operations visibility all
     * depend on this flag.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }


    /**
     * Toggles the record's select flag, rebinds all rows to show it, then reports the position
     * through onClick. The listener must be set beforehand, since it is called without a null
     * check.
     */
    public final void onSelectItemClick(TaskManagerPageListEntity.Data.Records record, int position, View view) {
        record.setSelect(!record.isSelect());
        notifyDataSetChanged();
        listener.onClick(position);
    }

    /**
     * Does the same toggle, rebind and onClick report as onSelectItemClick, so in selection mode a
     * more-operations tap acts like a row tap.
     */
    public final void onSelectMoreClick(TaskManagerPageListEntity.Data.Records record, int position, View view) {
        record.setSelect(!record.isSelect());
        notifyDataSetChanged();
        listener.onClick(position);
    }
}
