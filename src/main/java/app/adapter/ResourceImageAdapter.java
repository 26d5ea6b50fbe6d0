/*
 * Displays a list of drawable resource IDs as items that each fill the RecyclerView. Every item is
 * a plain ImageView built in code rather than inflated from a layout. onCreateViewHolder creates
 * that ImageView and ImageViewHolder casts the item view back to it, so the two must stay in step.
 * onBindViewHolder only swaps the image resource on a recycled view. The list is final and is
 * never changed here.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 资源图片适配器
 * 支持传入任意数量的资源图片ID，按顺序展示
 */
public class ResourceImageAdapter extends RecyclerView.Adapter<ResourceImageAdapter.ImageViewHolder> {
    /** 数据源：存储图片的资源ID */
    private final List<Integer> resourceIds;

    /**
     * 构造方法：传入图片资源ID集合
     * @param resourceIds 图片资源ID集合（顺序即为展示顺序）
     */
    public ResourceImageAdapter(List<Integer> resourceIds) {
        // Stored by reference. A null list gives zero items rather than an error.
        this.resourceIds = resourceIds;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 动态创建ImageView（无需xml布局）
        ImageView imageView = new ImageView(parent.getContext());
        // 布局参数：占满父容器
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度匹配父容器
                ViewGroup.LayoutParams.MATCH_PARENT  // 高度匹配父容器
        );
        imageView.setLayoutParams(params);
        // 缩放模式：铺满容器（居中裁剪，避免拉伸）
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // 绑定数据：根据位置取对应的资源ID并设置到ImageView
        int resourceId = resourceIds.get(position);
        // A recycled ImageView only has its resource replaced, so no per-position state carries
        // over after reuse.
        holder.imageView.setImageResource(resourceId);
    }

    @Override
    public int getItemCount() {
        return resourceIds != null ? resourceIds.size() : 0;
    }

    /**
     * ViewHolder：缓存ImageView，减少重复查找
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // 直接转换为ImageView（因为onCreateViewHolder返回的是ImageView）
            this.imageView = (ImageView) itemView;
        }
    }
}
