/*
 * Lists selectable flag entries, each shown as a text row with a leading icon, and leaves exactly
 * the tapped entry checked. A tap clears the check flag on every entity except the tapped one,
 * redraws the whole list, then hands the tapped entity to the listener set with
 * setPopNationalFlagListener. The check state is written onto the entity objects in the list
 * passed to the constructor, so the caller's list reflects the selection too.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.NationalFlagEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class NationalFlagAdapter extends RecyclerView.Adapter<NationalFlagAdapter.NationalFlagViewHolder> {
    private List<NationalFlagEntity> nationalFlagEntities;
    private Context mContext;
    //事件
    private NationalFlagListener nationalFlagListener;

    public NationalFlagAdapter(Context context, List<NationalFlagEntity> _nationalFlagEntities) {
        mContext = context;
        nationalFlagEntities = _nationalFlagEntities;
    }

    @Override
    public int getItemCount() {
        return nationalFlagEntities != null ? nationalFlagEntities.size() : 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull NationalFlagViewHolder holder, int position) {
        NationalFlagEntity entity = nationalFlagEntities.get(position);
        // The row text joins the name and the flag value with " + " between them.
        holder.nameText.setText(entity.getName() + " + " + entity.getNational_flag());
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds(entity.getIcon(), 0, 0, 0);
        // The background is chosen from the check flag on every bind, so a recycled row never
        // keeps an old highlight.
        holder.nameText.setBackgroundResource(entity.isCheck() ? R.color.color_CDC8E6 : R.color.transparent);
        holder.itemView.setOnClickListener(v -> selectFlag(position, entity, v));
    }

    private void selectFlag(int index, NationalFlagEntity entity, View view) {
        // Every entry is visited, so with 5 entries and index 2, only entry 2 ends up checked.
        for (int i = 0; i < nationalFlagEntities.size(); i++) {
            if (i == index) {
                nationalFlagEntities.get(i).setIsCheck(true);
            } else {
                nationalFlagEntities.get(i).setIsCheck(false);
            }
        }
        // A full refresh is needed because the previously checked row, wherever it sits, must lose
        // its highlight.
        notifyDataSetChanged();
        // The listener is called only after the entities are updated, so it sees the new
        // selection.
        if (this.nationalFlagListener != null) {
            nationalFlagListener.onPopNationalFlag(entity);
        }
    }

    @NonNull
    @Override
    public NationalFlagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_national_flag, parent, false);
        return new NationalFlagViewHolder(view);
    }

    public void setPopNationalFlagListener(NationalFlagListener nationalFlagListener) {
        this.nationalFlagListener = nationalFlagListener;
    }

    public class NationalFlagViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public NationalFlagViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_national_flag);
        }
    }

    public interface NationalFlagListener {

        void onPopNationalFlag(NationalFlagEntity entity);
    }
}
