/*
 * Shows timbre labels as a multi-select list capped at five selections. The selected state is kept
 * on each Data object rather than in the adapter, so the caller's list reflects taps directly.
 * Each tap recounts the selections, toggles or clears the tapped label, redraws all rows and then
 * notifies the listener.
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

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreLabelAdapter2 extends RecyclerView.Adapter<TimbreLabelAdapter2.LanguageViewHolder> {

    public Context context;
    public PopTimbreLabelListener popListener;
    public List<TimbreLabelQueryAllEntity.Data> timbreLabels;

    public TimbreLabelAdapter2(Context context, List<TimbreLabelQueryAllEntity.Data> timbreLabels) {
        this.context = context;
        this.timbreLabels = timbreLabels;
    }



    public void setPopTimbreLabelListener(PopTimbreLabelListener popListener) {
        this.popListener = popListener;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_recycler, parent, false));
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        TimbreLabelQueryAllEntity.Data data = timbreLabels.get(position);
        // The display name follows the system language: the label name when it reports "zh", the
        // English name otherwise.
        holder.languageView.setText(AppUtils.getSystemLanguage(context).equals("zh") ? data.getLabelName() : data.getLabelEnglishName());
        // Both branches reset the check mark and background, so recycled rows never keep another
        // label's selected look.
        if (data.isSelect()) {
            holder.languageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check_mark_white, 0);
            holder.languageView.setBackground(context.getDrawable(R.drawable.shape_2a2544_all_10));
        } else {
            holder.languageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.languageView.setBackground(context.getDrawable(R.color.transparent));
        }

        holder.itemView.setOnClickListener(v -> onTimbreLabelClick(data, v));
    }

    public final void onTimbreLabelClick(TimbreLabelQueryAllEntity.Data data, View v) {

        // Upper limit on labels selected at the same time.
        int maxLanguage = 5;
        int selectCount = 0;

        // The count is taken fresh over the whole list on every tap, so it also covers flags the
        // caller set directly.
        for (TimbreLabelQueryAllEntity.Data da : timbreLabels) {
            if (da.isSelect()) {
                selectCount++;
            }
        }

        // Once the limit is reached, a click can only clear the selection
        if (selectCount < maxLanguage) {
            // Example: with 4 selected, tapping an unselected label makes 5. With 5, tapping an
            // unselected one leaves it off, and tapping a selected one drops the count to 4.
            data.setSelect(!data.isSelect());
        } else {
            data.setSelect(false);
        }
        notifyDataSetChanged();
        // The listener fires on every tap, even when nothing changed. It gets no arguments, so it
        // must read the select flags from the list.
        if (popListener != null) {
            popListener.onPopTimbreLabel();
        }
    }

    @Override
    public int getItemCount() {
        return timbreLabels != null ? timbreLabels.size() : 0;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView languageView;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            languageView = itemView.findViewById(R.id.tv_language);
        }
    }

    public interface PopTimbreLabelListener {
        void onPopTimbreLabel();
    }
}
