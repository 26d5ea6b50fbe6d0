/*
 * Shows one row per entry of an integer-to-integer map, using each key as the row's text and
 * reporting the paired value when the row is tapped. The constructor only stores its map. Rows
 * appear only after setMap splits a map into two index-aligned lists and refreshes, so until then
 * the count is zero. Taps go to the registered OnAiGeneratedTabClickListener, if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：AI生成tab
 */
public class AiGeneratedTabAdapter extends RecyclerView.Adapter<AiGeneratedTabAdapter.AiGeneratedTabViewHolder> {
    public Context context;
    public OnAiGeneratedTabClickListener listener;
    public Map<Integer, Integer> tabMap;
    /**
     * Parallel lists: tabIds.get(i) is a key and tabValues.get(i) is the value stored under it.
     * Both stay null until setMap runs.
     */
    public List<Integer> tabIds, tabValues;

    public AiGeneratedTabAdapter(Context context, Map<Integer, Integer> tabMap) {
        this.context = context;
        this.tabMap = tabMap;
    }

    @Override
    public int getItemCount() {
        return tabIds != null ? tabIds.size() : 0;
    }

    public void setAiGeneratedTabListener(OnAiGeneratedTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnAiGeneratedTabClickListener {
        void onAiGeneratedTaItemClick(int tabValue);
    }

    public void setMap(Map<Integer, Integer> tabMap) {
        this.tabMap = tabMap;
        if (tabIds != null) {
            tabIds.clear();
        }
        if (tabValues != null) {
            tabValues.clear();
        }
        // The index pairing relies on keySet() and values() of the same map iterating in the same
        // order; for {a→3, b→5} this gives tabIds [a, b] and tabValues [3, 5].
        tabIds = new ArrayList<>(tabMap.keySet());
        tabValues = new ArrayList<>(tabMap.values());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AiGeneratedTabViewHolder holder, int position) {
        // The key is passed to setText(int), so it is treated as a string resource ID.
        holder.titleText.setText(tabIds.get(position));
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public AiGeneratedTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiGeneratedTabViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_ai_generated_tab, parent, false));
    }

    public final void onItemClick(int position, View v) {
        if (listener != null) {
            // Looks up the value at the position captured when the row was bound.
            listener.onAiGeneratedTaItemClick(tabValues.get(position));
        }
    }

    public class AiGeneratedTabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public AiGeneratedTabViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(AppResources.id.tv_title);
        }
    }
}
