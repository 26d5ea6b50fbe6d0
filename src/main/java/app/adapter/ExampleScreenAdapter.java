/*
 * Shows screen entries as single-selection text items, with selectedId choosing which one gets the
 * highlighted style. A tap stores the entry's id, passes only that id to the listener and redraws
 * every row. The entry with id 3 also carries a leading icon whose variant follows the style.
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
import com.jalverex.ai.entity.ExampleScreenEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class ExampleScreenAdapter extends RecyclerView.Adapter<ExampleScreenAdapter.ScreenViewHolder> {

    public Context context;
    /**
     * Starting at 1, the entry with id 1 is highlighted before any tap or data change.
     */
    public int selectedId=1;
    public List<ExampleScreenEntity> screens;
    public ScreenClickListener listener;

    public ExampleScreenAdapter(Context context) {
        this.context = context;
    }

    public void setExampleScreenListener(ScreenClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<ExampleScreenEntity> screens) {
        this.screens = screens;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return screens != null ? screens.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenViewHolder holder, int position) {
        ExampleScreenEntity screen = screens.get(position);
        holder.titleView.setText(screen.getTitle());

        if (selectedId==screen.getId()){
            holder.titleView.setBackgroundResource(R.drawable.shape_eeedff_150);
            holder.titleView.setTextColor(Color.parseColor("#0F0E11"));


            // The id-3 entry gets the black icon variant on the highlighted style. Other entries
            // have their drawables cleared, because a recycled holder may still show the icon from
            // an earlier id-3 bind.
            if (screen.getId()==3){
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_favorites_black,0,0,0);
            }else {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }

        }else {
            holder.titleView.setBackgroundResource(R.drawable.shape_191920_150);
            holder.titleView.setTextColor(Color.parseColor("#EEEDFF"));

            // In the plain style, the id-3 entry uses the white icon variant instead, and other
            // entries are cleared again for the same recycling reason.
            if (screen.getId()==3){
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_favorites_white,0,0,0);
            }else {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }

        holder.itemView.setOnClickListener(v -> onScreenItemClick(screen,v));
    }

    public final void onScreenItemClick(ExampleScreenEntity screen, View v) {
        // Selection is set before the callback, and the listener gets just the id, not the entity.
        // Tapping the current entry leaves it selected and still fires the callback.
        selectedId=screen.getId();
        if (listener != null) {
            listener.onItemScreenClick(screen.getId());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This reuses the same row layout as the emotion list, so both adapters depend on the
        // tv_title view in it.
        return new ScreenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_example_tts, parent, false));
    }

    public class ScreenViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ScreenClickListener {
        void onItemScreenClick(int screenId);
    }
}
