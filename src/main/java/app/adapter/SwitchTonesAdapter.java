/*
 * Lists script characters as selectable rows with avatar and character name, using the
 * item_switch_tones row layout, and tracks the chosen one by character id in selectedId. A tap
 * stores the tapped id, redraws every row so the check icon moves, and reports the id to the
 * OnToneSwitchListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class SwitchTonesAdapter extends RecyclerView.Adapter<SwitchTonesAdapter.SwitchTonesViewHolder> {

    public Context context;
    public List<ScriptDubbingCharacterListEntity.Data> items;
    /**
     * Id of the checked character. An id held by no item leaves every row unchecked, and duplicate
     * ids would check several rows.
     */
    public int selectedId;
    public OnToneSwitchListener listener;

    public SwitchTonesAdapter(Context context, List<ScriptDubbingCharacterListEntity.Data> items, int selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * Redraws all rows because the old selection's position is not kept. The listener receives the
     * id rather than the item, and selectedId is already updated when it is called.
     */
    private void selectItem(ScriptDubbingCharacterListEntity.Data item, View view) {
        selectedId = item.getId();
        notifyDataSetChanged();
        if (listener!=null) listener.onItemClick(selectedId);
    }

    public class SwitchTonesViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectView;
        public ImageView headerView;
        public TextView nameView;
        public SwitchTonesViewHolder(@NonNull View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.img_select);
            headerView = itemView.findViewById(R.id.img_header);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setSwitchTonesListener(OnToneSwitchListener listener) {
        this.listener = listener;
    }
    public interface OnToneSwitchListener {
        void onItemClick(int id);
    }

    @NonNull
    @Override
    public SwitchTonesAdapter.SwitchTonesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwitchTonesAdapter.SwitchTonesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_switch_tones, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SwitchTonesAdapter.SwitchTonesViewHolder holder, int position) {
        ScriptDubbingCharacterListEntity.Data item = items.get(position);
        ImageLoader.getInstance().setImageCircle(context, item.getAvatarUrl(), holder.headerView);
        holder.nameView.setText(item.getCharacterName());
        // Only the check icon reflects selection; the name keeps the layout's text color.
        holder.selectView.setVisibility((item.getId() == selectedId) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> selectItem(item, view));
    }
}
