/*
 * Renders a single-choice list of languages in which the selected flag is stored on each
 * LanguageEntity. Binding reads that flag to choose the text color and whether a check icon shows
 * on the right. A tap calls handleLanguageClick, which rewrites the flags so only the tapped index
 * is selected and then rebinds every row. The list is held by reference, so the list's owner sees
 * the change. No listener is offered, so callers read the selection back from the entities.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.LanguageEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private Context context;
    private List<LanguageEntity> languages;

    public LanguageAdapter(Context context, List<LanguageEntity> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.LanguageViewHolder holder, int position) {
        LanguageEntity language = languages.get(position);
        holder.languageView.setText(language.getLanguage_type());

        if (language.isSelect()) {
            holder.languageView.setTextColor(Color.parseColor("#875BF8"));
            holder.languageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResources.mipmap.icon_timbre_library_select, 0);
        } else {
            holder.languageView.setTextColor(Color.parseColor("#EEEDFF"));
            holder.languageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.itemView.setOnClickListener(view -> {
            handleLanguageClick(position, view);
        });
    }

    /**
     * Walks the whole list so exactly one entry ends up selected. For example, tapping index 2 in
     * a list of 4 sets entry 2 to true and entries 0, 1 and 3 to false. A full refresh is needed
     * because the previously selected row also changes.
     */
    private void handleLanguageClick(int position, View view) {
        for (int i = 0; i< languages.size(); i++){
            if (i == position){
                // 点击item选中样式
                languages.get(i).setIs_select(true);
            }else {
                // 点击item取消选中样式
                languages.get(i).setIs_select(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages !=null ? languages.size() :0;
    }

    @NonNull
    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_library_language, viewGroup, false));
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {

        private TextView languageView;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.languageView = (TextView) itemView.findViewById(AppResources.id.tv_language);
        }
    }
}
