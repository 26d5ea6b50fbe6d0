/*
 * Displays member benefit rows, each with an icon, a title and a tips line. The constructor takes
 * no data, so the list is empty (count zero) until setList supplies one. setList stores the given
 * list reference and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.MemberBenefitsEntity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 描述：会员权益adapter
 */
public class MemberBenefitsAdapter extends RecyclerView.Adapter<MemberBenefitsAdapter.MemberBenefitsViewHolder> {
    public Context context;
    /**
     * Null until setList is called; getItemCount treats null as zero rows.
     */
    public List<MemberBenefitsEntity> benefits;

    public MemberBenefitsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return benefits != null ? benefits.size() : 0;
    }

    public void setList(List<MemberBenefitsEntity> benefits) {
        this.benefits = benefits;
        // The whole list is redrawn because the new list may differ in any row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MemberBenefitsViewHolder holder, int position) {
        MemberBenefitsEntity benefitsEntity = benefits.get(position);
        // The icon value is used as a resource ID for the image's background, not as its source
        // image.
        holder.iconImage.setBackgroundResource(benefitsEntity.getIcon());
        holder.titleText.setText(benefitsEntity.getTitle());
        holder.tipsText.setText(benefitsEntity.getTips());
    }

    @NonNull
    @Override
    public MemberBenefitsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberBenefitsViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_member_benefits, parent, false));
    }

    public class MemberBenefitsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views found by id in item_member_benefits and reused across binds.
         */
        public ImageView iconImage;
        public TextView titleText;
        public TextView tipsText;

        public MemberBenefitsViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(AppResources.id.img_icon);
            titleText = itemView.findViewById(AppResources.id.tv_title);
            tipsText = itemView.findViewById(AppResources.id.tv_tips);
        }
    }
}
