/*
 * Shows a flat list of voice-library labels, one text view per label, with no click handling. The
 * label name shown is the Chinese one when the system language equals "zh" and the English one
 * otherwise, checked again on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class VoiceLibraryLabelAdapter extends RecyclerView.Adapter<VoiceLibraryLabelAdapter.LabelViewHolder> {

    public Context context;
    /**
     * Held by reference to the caller's list; a null list gives zero rows.
     */
    public List<TimbreLibraryLabelEntity.Data.Labels> labels;

    public VoiceLibraryLabelAdapter(Context context, List<TimbreLibraryLabelEntity.Data.Labels> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return this.labels != null ? this.labels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        final TimbreLibraryLabelEntity.Data.Labels labels = this.labels.get(position);
        // The local variable shadows the field of the same name, so this.labels is needed above to
        // reach the list and this line uses the single entry.
        holder.labelText.setText(AppUtils.getSystemLanguage(this.context).equals("zh") ? labels.getLabelName() : labels.getLabelEnglishName());
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_library_select_label, parent, false));
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelText;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_label);
        }
    }
}
