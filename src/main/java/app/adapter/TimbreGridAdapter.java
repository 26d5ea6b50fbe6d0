/*
 * Shows voice timbre records as grid cells, each with a circular avatar and a name in the system
 * language. The constructor's imageSize picks one of two item layouts when each view holder is
 * created. Binding reads the system language on every call, so a rebind reflects the current
 * setting. The avatar is loaded through the shared ImageLoader, with a default header image as
 * fallback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import app.util.AppUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TimbreGridAdapter extends RecyclerView.Adapter<TimbreGridAdapter.TimbreGridViewHolder> {

    private Context context;
    private List<TimbreLibraryEntity.Data.Records> records;
    private int imageSize;
    public TimbreGridAdapter(Context context, List<TimbreLibraryEntity.Data.Records> records, int imageSize) {
        this.context = context;
        this.records = records;
        this.imageSize = imageSize;
    }

    @Override
    public void onBindViewHolder(@NonNull TimbreGridViewHolder holder, int position) {
        TimbreLibraryEntity.Data.Records record = records.get(position);

        String systemLanguage = AppUtils.getSystemLanguage(context);
        // Only a language code of exactly zh shows the Chinese timbre name. Any other code, such
        // as en, falls back to the English name.
        if (systemLanguage.equals("zh")){
            //中文
            holder.nameView.setText(record.getTimbreName());
        }else {
            holder.nameView.setText(record.getTimbreEnglishName());
        }
        // 加载图片
        ImageLoader.getInstance().setImageCircle(context, record.getAvatarUrl(),
                holder.avatarView, AppResources.mipmap.icon_default_timbre_header);
    }

    @Override
    public int getItemCount() {
        return this.records != null ? this.records.size() : 0;
    }

    @NonNull
    @Override
    public TimbreGridAdapter.TimbreGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This is an exact comparison, so only 48 picks the 48 layout. Any other value, such as 44
        // or 50, gets the 40 layout.
        if (imageSize == 48){
            return new TimbreGridAdapter.TimbreGridViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_library_grid_48, viewGroup, false));
        }else {
            return new TimbreGridAdapter.TimbreGridViewHolder(LayoutInflater.from(context).inflate(AppResources.layout.item_timbre_library_grid_40, viewGroup, false));
        }
    }

    class TimbreGridViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView nameView;

        public TimbreGridViewHolder(@NonNull View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(AppResources.id.img_photo);
            this.nameView = (TextView) itemView.findViewById(AppResources.id.tv_name);
        }
    }
}
