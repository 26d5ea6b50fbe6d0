/*
 * Shows one icon per login option and passes a tap on any row to the listener set through
 * setSelectItemListener, along with that row's entity. The adapter keeps no selection state; it
 * only draws each entity's icon resource and relays clicks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.OtherLoginEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class OtherLoginAdapter extends RecyclerView.Adapter<OtherLoginAdapter.OtherLoginViewHolder> {
    private List<OtherLoginEntity> otherLoginEntities;
    private Context mContext;

    //事件
    private OtherLoginListener otherLoginClickListener;

    public OtherLoginAdapter(Context context, List<OtherLoginEntity> _otherLoginEntities) {
        mContext = context;
        otherLoginEntities = _otherLoginEntities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return otherLoginEntities != null ? otherLoginEntities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OtherLoginViewHolder holder, int position) {
        OtherLoginEntity entity = otherLoginEntities.get(position);
        // getIcon supplies a resource id that is drawn as the image view's background.
        holder.iconView.setBackgroundResource(entity.getIcon());
        // The entity is captured at bind time, so a recycled holder reports the entity it was most
        // recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered are dropped without effect.
                if (otherLoginClickListener != null)
                    otherLoginClickListener.onSelectLogin(entity);
            }
        });
    }

    @NonNull
    @Override
    public OtherLoginViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_other_login, parent, false);
        return new OtherLoginViewHolder(view);
    }

    public class OtherLoginViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;

        public OtherLoginViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_photo);
        }
    }

    public void setSelectItemListener(OtherLoginListener otherLoginClickListener) {
        this.otherLoginClickListener = otherLoginClickListener;
    }

    public interface OtherLoginListener {

        void onSelectLogin(OtherLoginEntity entity);
    }
}
