/*
 * Shows a list of ExampleTTSEntity titles in a RecyclerView and reports a tap on a row to one
 * registered listener. The list starts as null, so nothing is drawn until setList supplies data.
 * setList replaces the whole list and forces a full rebind. Each bind attaches a click handler
 * that captures that row's entity and passes it on through handleItemClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.ExampleTTSEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class ExampleTtsAdapter extends RecyclerView.Adapter<ExampleTtsAdapter.ExampleTtsViewHolder>{

    private Context context;
    private List<ExampleTTSEntity> items;

    public ExampleTtsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Passing null empties the view,
     * because getItemCount then returns 0.
     */
    public void setList(List<ExampleTTSEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemTtsClickListener {
        void onItemTTSClick(ExampleTTSEntity ttsEntity);
    }

    private OnItemTtsClickListener listener;
    public void setExampleTTSListener(OnItemTtsClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleTtsViewHolder holder, int position) {
        ExampleTTSEntity tts =items.get(position);
        holder.titleView.setText(tts.getTitle());

        holder.itemView.setOnClickListener(v -> {
            // 点击触发回调，把内容传给外部
            handleItemClick(tts,v);
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ExampleTtsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleTtsAdapter.ExampleTtsViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_example_tts, parent, false));
    }

    class ExampleTtsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public ExampleTtsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources.id.tv_title);
        }
    }

    /**
     * A tap is dropped when no listener is set. The listener is read at click time, so a listener
     * registered after binding still receives taps.
     */
    private void handleItemClick(ExampleTTSEntity tts, View view) {
        if (listener != null) {
            listener.onItemTTSClick(tts);
        }

    }
}
