/*
 * Lays out voice-library label groups, each row showing a localized group name above a nested grid
 * of that group's labels. Every bind builds a new GridLayoutManager and a new
 * VoiceLabelFilterAdapter from data.getLabels(). Both are installed on the row's inner
 * RecyclerView, so nothing from a previously bound group is reused. The group id decides the
 * column count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TagGroupAdapter extends RecyclerView.Adapter<TagGroupAdapter.TagGroupViewHolder> {

    public Context context;
    public List<TimbreLibraryLabelEntity.Data> tagGroups;

    public TagGroupAdapter(Context context, List<TimbreLibraryLabelEntity.Data> tagGroups) {
        this.context = context;
        this.tagGroups = tagGroups;
    }

    @Override
    public int getItemCount() {
        return this.tagGroups != null ? this.tagGroups.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TagGroupViewHolder holder, int position) {
        TimbreLibraryLabelEntity.Data data = tagGroups.get(position);
        // The English group name is used for every system language other than "zh".
        holder.groupNameText.setText(AppUtils.getSystemLanguage(context).equals("zh") ? data.getLabelGroupName() : data.getLabelGroupEnglishName());

        // Groups 0 and 10 are laid out in two columns, all others in three
        GridLayoutManager layoutManager = null;
        if (data.getLabelGroupId() == 0 || data.getLabelGroupId() == 10) {
            layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        } else {
            layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        }

        // A fresh inner adapter per bind replaces the one a recycled holder carried from another
        // group; the labels list is passed as it is.
        VoiceLabelFilterAdapter adapter = new VoiceLabelFilterAdapter(context, data.getLabels());
        holder.labelRecycler.setAdapter(adapter);
        // The layout manager is set on every bind because each bind creates a new one; without a
        // layout manager the inner RecyclerView lays out no children.
        holder.labelRecycler.setLayoutManager(layoutManager);
    }

    @NonNull
    @Override
    public TagGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_library_tag_group, parent, false));
    }

    public class TagGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView groupNameText;
        public RecyclerView labelRecycler;

        public TagGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupNameText = itemView.findViewById(R.id.tv_tag_group);
            labelRecycler = itemView.findViewById(R.id.recycler_label);
        }
    }
}
