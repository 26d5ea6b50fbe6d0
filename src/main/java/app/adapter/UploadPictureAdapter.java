/*
 * Lists picture strings for an upload grid. An empty string stands for the "add picture" tile, and
 * any other string is a picture shown with a delete button. A tap on the delete button reports its
 * row position, a tap on the add tile asks the listener to add a picture, and a tap on a real
 * picture does nothing. The adapter never edits the list, so the host changes it and must refresh
 * the adapter itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalverex.ai.R;

import androidx.annotation.NonNull;

import java.util.List;

public class UploadPictureAdapter extends RecyclerView.Adapter<UploadPictureAdapter.UploadPictureViewHolder> {

    public UploadPictureListener listener;
    public Context context;
    public List<String> pictures;

    public UploadPictureAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles instead of failing.
        return pictures != null ? pictures.size() : 0;
    }

    public void setUploadPictureListener(UploadPictureListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public UploadPictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadPictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upload_pictures, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadPictureViewHolder holder, int position) {
        String picture = pictures.get(position);

        // An empty string selects the add tile. Both branches set the delete view's visibility, so
        // a recycled view is reset either way.
        if (picture.isEmpty()) {
            // 添加图片
            holder.deleteView.setVisibility(View.GONE);
            ImageLoader.getInstance().setImageCustomRoundedCorners(context, R.mipmap.icon_upload_pictures_add, 12, holder.photoImage);

        } else {
            // 显示图片
            holder.deleteView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().setImageCustomRoundedCorners(context, picture, 12, holder.photoImage);
        }

        // The delete handler is attached even on the add tile, but the view is GONE there and
        // cannot be tapped.
        holder.deleteView.setOnClickListener(v -> onDeleteClick(position, v));
        // The picture string is captured so onAddClick can tell the add tile from a real picture.
        holder.photoImage.setOnClickListener(v -> onAddClick(picture, v));
    }

    private void onDeleteClick(int position, View view) {
        if (listener != null) {
            listener.onDeletePictureClick(position);
        }
    }

    public final void onAddClick(String picture, View view) {
        // A non-empty picture stops here, so taps on real pictures reach no listener.
        if (!picture.isEmpty()) {
            return;
        }

        if (listener != null) {
            listener.onAddPictureClick();
        }
    }

    public interface UploadPictureListener {
        void onAddPictureClick();

        void onDeletePictureClick(int position);
    }

    public class UploadPictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public View deleteView;

        public UploadPictureViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.img_photo);
            deleteView = itemView.findViewById(R.id.view_delete);
        }
    }
}
