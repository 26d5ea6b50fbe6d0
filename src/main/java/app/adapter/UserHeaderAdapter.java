/*
 * Shows a list of avatar image strings as circular images and passes the tapped string to a
 * listener. The adapter keeps no selection state, so each tap just forwards that row's string, and
 * the tap is dropped when no listener is set.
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

public class UserHeaderAdapter extends RecyclerView.Adapter<UserHeaderAdapter.UserHeaderViewHolder> {

    public HeaderSelectListener listener;

    public Context context;
    public List<String> headers;

    public UserHeaderAdapter(Context context, List<String> headers) {
        this.context = context;
        this.headers = headers;
    }

    public interface HeaderSelectListener {
        void onSelectHeader(String header);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return headers != null ? headers.size() : 0;
    }

    public void setSelectHeaderItemListener(HeaderSelectListener headerItemListener) {
        this.listener = headerItemListener;
    }

    @NonNull
    @Override
    public UserHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHeaderViewHolder holder, int position) {
        String header = headers.get(position);

        // The string goes to ImageLoader as the image source and is drawn cropped to a circle.
        ImageLoader.getInstance().setImageCircle(context, header, holder.headerImage);
        // The whole row is the tap target, so a tap anywhere on the item selects that header.
        holder.itemView.setOnClickListener(v -> onHeaderClick(header, v));
    }

    private void onHeaderClick(String header, View view) {
        // Without a registered listener the tap has no effect.
        if (this.listener != null) {
            this.listener.onSelectHeader(header);
        }
    }

    public class UserHeaderViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImage;

        public UserHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_header);
        }
    }
}
