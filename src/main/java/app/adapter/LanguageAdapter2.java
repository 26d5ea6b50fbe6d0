/*
 * Shows language rows with a name, an optional flag icon and a check mark, keeping selection in
 * each entry's own flags. A selection can be set in three ways. firstSelect flags the first entry,
 * setSelectLanguage stores a pending entity that is matched by language code when rows bind, and a
 * tap flags only the tapped entry. After a tap, the listener is told before the list is redrawn.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.LanguageEntity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 描述：语言类型
 */
public class LanguageAdapter2 extends RecyclerView.Adapter<LanguageAdapter2.LanguageViewHolder> {
    public Context context;
    public LanguageSelectListener selectListener;
    public List<LanguageEntity> languages;
    /**
     * Pending selection; it is null once it has been matched during a bind, or when none was set.
     */
    public LanguageEntity selectedLanguage;

    public LanguageAdapter2(Context context, List<LanguageEntity> languages) {
        this.context = context;
        this.languages = languages;
    }

    //默认选中第一条
    @SuppressLint("NotifyDataSetChanged")
    public void firstSelect() {
        // An empty list sets nothing, but a refresh still happens.
        if (!languages.isEmpty()) {
            languages.get(0).setIs_select(true);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return languages != null ? languages.size() : 0;
    }

    /**
     * Does not refresh; the match takes effect the next time the matching row is bound.
     */
    public void setSelectLanguage(LanguageEntity language) {
        this.selectedLanguage = language;
    }


    public void setSelectLanguageItemListener(LanguageSelectListener listener) {
        this.selectListener = listener;
    }

    public interface LanguageSelectListener {
        void onSelectLanguage(LanguageEntity entity);
    }

    @SuppressLint({"RecyclerView", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageEntity language = languages.get(position);

        // Matches by language code rather than by identity, and clears the pending value so it
        // applies only once. Only the matched entry's flag is set; flags on other entries are left
        // as they are.
        if (selectedLanguage != null && selectedLanguage.getLanguage_code().equals(language.getLanguage_code())) {
            language.setIs_select(true);
            selectedLanguage = null;
        }
        holder.mTvLanguage.setText(language.getLanguage_type());
        // A zero icon means none; the flag view then keeps whatever background it already had.
        if (language.getLanguage_icon() != 0) {
            holder.mImgNationalFlag.setBackground(context.getDrawable(language.getLanguage_icon()));
        }
        // Selected rows show the highlight and the check mark. INVISIBLE keeps the mark's space in
        // the layout.
        if (language.isSelect()) {
            holder.mLayoutLanguage.setBackground(context.getDrawable(AppResources.drawable.shape_3c3b49_12));
            holder.mImgCheckMark.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutLanguage.setBackground(context.getDrawable(AppResources.drawable.shape_24242e_top_20));
            holder.mImgCheckMark.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Only the tapped entry stays flagged; with four entries, tapping index 2 gives
                // [false, false, true, false].
                for (int i = 0; i < languages.size(); i++) {
                    if (i == position) {
                        languages.get(i).setIs_select(true);
                    } else {
                        languages.get(i).setIs_select(false);
                    }
                }
                if (selectListener != null) {
                    selectListener.onSelectLanguage(language);
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_language, parent, false));
    }


    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLanguage;
        public ImageView mImgNationalFlag;
        public ImageView mImgCheckMark;
        public LinearLayout mLayoutLanguage;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLanguage = itemView.findViewById(AppResources.id.tv_language);
            mImgNationalFlag = itemView.findViewById(AppResources.id.img_national_flag);
            mImgCheckMark = itemView.findViewById(AppResources.id.img_check_mark);
            mLayoutLanguage = itemView.findViewById(AppResources.id.layout_language);
        }
    }
}
