/*
 * Wraps Glide so one shared instance can load an image source into an ImageView with a circle
 * crop, custom rounded corners or as an animated GIF. Each method builds a complete request on the
 * context's Glide manager and hands it to the view.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a URL, file or resource id into an ImageView through Glide.
 */
public class ImageLoader {

    /**
     * Created eagerly and never replaced. The class keeps no state, so every caller shares this
     * one object.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void setImageCircle(Context context, Object src, ImageView view) {
        Glide.with(context).load(src).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * The placeholder resource shows while the URL loads and also stays in place if loading fails.
     */
    public void setImageCircle(Context context, String url, ImageView view, int placeholderRes) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(placeholderRes).error(placeholderRes)).into(view);
    }

    /**
     * radius in dp.
     */
    public void setImageCustomRoundedCorners(Context context, Object src, int radius, ImageView view) {
        // The dp radius passes through DensityUtils.dip2px before it reaches RoundedCorners, which
        // works in pixels.
        Glide.with(context).load(src)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dip2px(context, radius))))
                .into(view);
    }

    public void setImageGif(Context context, int res, ImageView view) {
        // asGif makes Glide decode the resource as an animated GIF, so it plays in the view
        // instead of showing a still frame.
        Glide.with(context).asGif().load(res).into(view);
    }
}
