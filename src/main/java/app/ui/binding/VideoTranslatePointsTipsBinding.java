/*
 * Binds the dialog_video_translate_points_tips layout: a LinearLayout root with a close image and
 * six text views for buy, dynamic scaling, lip sync, subtitle, video text removal and video
 * translate. inflate creates the tree and hands it to bind, which resolves the seven children in a
 * fixed order and builds the binding only when all of them exist. A missing child ends the search
 * and raises an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class VideoTranslatePointsTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvDynamicScaling;

    @NonNull
    public final TextView tvLipSync;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvVideoTextRemoval;

    @NonNull
    public final TextView tvVideoTranslate;

    /**
     * Stores the views as given with no checks; bind supplies them after verifying that each is
     * non-null.
     */
    public VideoTranslatePointsTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull TextView tvBuy, @NonNull TextView tvDynamicScaling, @NonNull TextView tvLipSync, @NonNull TextView tvSubtitle, @NonNull TextView tvVideoTextRemoval, @NonNull TextView tvVideoTranslate) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvBuy = tvBuy;
        this.tvDynamicScaling = tvDynamicScaling;
        this.tvLipSync = tvLipSync;
        this.tvSubtitle = tvSubtitle;
        this.tvVideoTextRemoval = tvVideoTextRemoval;
        this.tvVideoTranslate = tvVideoTranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order follows the constructor parameters, with img_close first and tv_video_translate
     * last.
     */
    @NonNull
    public static VideoTranslatePointsTipsBinding bind(@NonNull View rootView) {
        int id;
        // Every nested null check that fails falls through to the break below, leaving id at the
        // failed resource. If tv_lip_sync is missing, img_close, tv_buy and tv_dynamic_scaling
        // were found, and tv_subtitle onward was never searched.
        missingId:
        {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose != null) {
                id = R.id.tv_buy;
                TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
                if (tvBuy != null) {
                    id = R.id.tv_dynamic_scaling;
                    TextView tvDynamicScaling = ViewBindings.findChildViewById(rootView, id);
                    if (tvDynamicScaling != null) {
                        id = R.id.tv_lip_sync;
                        TextView tvLipSync = ViewBindings.findChildViewById(rootView, id);
                        if (tvLipSync != null) {
                            id = R.id.tv_subtitle;
                            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvSubtitle != null) {
                                id = R.id.tv_video_text_removal;
                                TextView tvVideoTextRemoval = ViewBindings.findChildViewById(rootView, id);
                                if (tvVideoTextRemoval != null) {
                                    id = R.id.tv_video_translate;
                                    TextView tvVideoTranslate = ViewBindings.findChildViewById(rootView, id);
                                    if (tvVideoTranslate != null) {
                                        // The root is cast to LinearLayout; a layout whose root
                                        // has another type fails here with ClassCastException
                                        // instead of the missing-view message.
                                        return new VideoTranslatePointsTipsBinding((LinearLayout) rootView, imgClose, tvBuy, tvDynamicScaling, tvLipSync, tvSubtitle, tvVideoTextRemoval, tvVideoTranslate);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for a missing view, and it carries the full
        // resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoTranslatePointsTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is inflated without parent layout params and is not attached.
        return VideoTranslatePointsTipsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTranslatePointsTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of parent, so bind
        // receives the view whose children it searches.
        View root = inflater.inflate(R.layout.dialog_video_translate_points_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return VideoTranslatePointsTipsBinding.bind(root);
    }
}
