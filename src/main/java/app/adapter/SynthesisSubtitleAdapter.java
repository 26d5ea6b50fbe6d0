/*
 * Shows subtitle options as a single-choice list where the selection is keyed by each item's
 * integer type, not by position. A tap goes through setSelectType, which stores the type and
 * redraws all rows, then hands the item to the OnSubtitleClickListener. Calling setSelectType
 * directly moves the highlight without firing the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.SynthesisSubtitleEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class SynthesisSubtitleAdapter extends RecyclerView.Adapter<SynthesisSubtitleAdapter.SubtitleViewHolder> {

    public Context context;
    public List<SynthesisSubtitleEntity> items;
    /**
     * Type of the highlighted option. Items that share a type are highlighted together.
     */
    public int selectedType;
    public OnSubtitleClickListener listener;

    public SynthesisSubtitleAdapter(Context context, List<SynthesisSubtitleEntity> items, int selectedType) {
        this.context = context;
        this.items = items;
        this.selectedType = selectedType;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * Changes the highlight from outside the list and redraws every row, without notifying the
     * listener.
     */
    public void setSelectType(int type) {
        this.selectedType = type;
        notifyDataSetChanged();
    }

    public final void onSubtitleSelected(SynthesisSubtitleEntity item, View view) {
        setSelectType(item.getType());
        if (listener!=null) listener.onSubtitleItemClick(item);
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public SubtitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setSynthesisSubtitleListener(OnSubtitleClickListener listener) {
        this.listener = listener;
    }
    public interface OnSubtitleClickListener {
        void onSubtitleItemClick(SynthesisSubtitleEntity item);
    }

    @NonNull
    @Override
    public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubtitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_synthesis_subtitle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
        SynthesisSubtitleEntity item = items.get(position);
        holder.titleView.setText(item.getName());
        // Selected rows get the selected background and a trailing check mark. The else branch
        // clears the compound drawable, so a reused row loses a stale check.
        if (item.getType()==selectedType) {
            holder.titleView.setBackgroundResource(R.drawable.shape_3c3b49_12);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check_mark_white, 0);
        } else {
            holder.titleView.setBackgroundResource(R.drawable.shape_24242e_12);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.itemView.setOnClickListener(view -> onSubtitleSelected(item, view));
    }
}
