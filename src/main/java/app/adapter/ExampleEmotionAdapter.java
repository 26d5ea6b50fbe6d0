/*
 * Shows a list of emotion entries as single-selection text items in a RecyclerView. The caller
 * supplies data with setList and can register a listener. The selected id lives in selectedId and
 * changes through setSelectId or a tap. Each bind compares an entry's id with selectedId to pick
 * the highlighted or plain style, and every change redraws the whole list so only matching entries
 * stay highlighted.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.ExampleEmotionEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class ExampleEmotionAdapter extends RecyclerView.Adapter<ExampleEmotionAdapter.EmotionViewHolder> {

    public Context context;
    /**
     * Starting at 0, no entry is highlighted unless one has id 0.
     */
    public int selectedId=0;
    public List<ExampleEmotionEntity> emotions;
    public OnEmotionClickListener listener;

    public ExampleEmotionAdapter(Context context) {
        this.context = context;
    }

    public void setExampleEmotionListener(OnEmotionClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<ExampleEmotionEntity> emotions) {
        this.emotions = emotions;
        notifyDataSetChanged();
    }
    public void setSelectId(int id) {
        this.selectedId=id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emotions != null ? emotions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EmotionViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, which is 0 while emotions is null,
        // so the list is non-null here.
        ExampleEmotionEntity emotion = emotions.get(position);
        holder.titleView.setText(emotion.getTitle());

        // Both branches set background and text colour, so a recycled holder never keeps the
        // previous entry's style.
        if (selectedId==emotion.getId()){
            holder.titleView.setBackgroundResource(R.drawable.shape_875bf8_line_6);
            holder.titleView.setTextColor(Color.parseColor("#875BF8"));
        }else {
            holder.titleView.setBackgroundResource(R.drawable.shape_24242e_6);
            holder.titleView.setTextColor(Color.parseColor("#BDC0C7"));
        }

        // The lambda captures this bind's entry, and rebinding a recycled holder replaces it, so a
        // tap reports the entry currently shown.
        holder.itemView.setOnClickListener(v -> onEmotionItemClick(emotion,v));
    }

    public final void onEmotionItemClick(ExampleEmotionEntity emotion, View v) {
        // The id is stored before the listener runs, so the listener already sees the new
        // selection. Tapping the selected entry keeps it selected. The full redraw afterwards
        // moves the highlight off the old entry.
        selectedId=emotion.getId();
        if (listener != null) {
            listener.onEmotionClick(emotion);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmotionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_example_tts, parent, false));
    }

    public class EmotionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public EmotionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnEmotionClickListener {
        void onEmotionClick(ExampleEmotionEntity emotion);
    }
}
