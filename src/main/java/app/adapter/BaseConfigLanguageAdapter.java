/*
 * Lists language options, showing each entry's Chinese name when the system language is "zh" and
 * its English name otherwise. Selection is kept in the entries' own select flags: the selected row
 * gets a rounded highlight and the rest get a transparent background. A tap makes the tapped entry
 * the only selected one, redraws all rows, then passes that entry to the listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.BaseConfigLanguageEntity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 描述：基础配置语言adapter
 */
public class BaseConfigLanguageAdapter extends RecyclerView.Adapter<BaseConfigLanguageAdapter.BaseConfigLanguageViewHolder> {
    public Context context;
    public BaseConfigLanguageSelectListener listener;
    /**
     * Held by reference, so select flags set here are visible to whoever passed the list in.
     */
    public List<BaseConfigLanguageEntity.Data> languages;

    public BaseConfigLanguageAdapter(Context context, List<BaseConfigLanguageEntity.Data> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return languages != null ? languages.size() : 0;
    }

    public void setSelectLanguageBaseConfigItemListener(BaseConfigLanguageSelectListener listener) {
        this.listener = listener;
    }


    public interface BaseConfigLanguageSelectListener {
        void onSelectBaseConfigLanguage(BaseConfigLanguageEntity.Data entity);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull BaseConfigLanguageViewHolder holder, int position) {
        BaseConfigLanguageEntity.Data data = languages.get(position);
        holder.nameText.setText(AppUtils.getSystemLanguage(context).equals("zh") ? data.getName() : data.getEnglishName());
        // The unselected case loads a color resource through getDrawable to clear the background.
        holder.nameText.setBackground(context.getDrawable(data.isSelect() ? AppResources.drawable.shape_2a2544_all_10 : AppResources.color.transparent));
        holder.itemView.setOnClickListener(v -> {
            // Clears every other flag so exactly one entry stays selected; with three entries,
            // tapping index 1 leaves [false, true, false].
            for (int i = 0; i < languages.size(); i++) {
                if (i == position) {
                    languages.get(i).setSelect(true);
                } else {
                    languages.get(i).setSelect(false);
                }
            }
            // A full refresh is needed because the previously selected row may be anywhere in the
            // list.
            notifyDataSetChanged();
            if (listener != null) listener.onSelectBaseConfigLanguage(data);
        });
    }

    @NonNull
    @Override
    public BaseConfigLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseConfigLanguageViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_pop_recycler, parent, false));
    }

    public class BaseConfigLanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public BaseConfigLanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(AppResources.id.tv_language);
        }
    }
}
