/*
 * Binds the official social media screen: a LinearLayout root with an included status bar and six
 * TextViews. bind wraps the included view in a nested StatusBarBinding, then checks the six
 * TextView ids in a fixed order. It nests one if per lookup, so construction happens only when
 * every child exists. Both inflate overloads build the tree and pass it to bind, and the returned
 * holder is read-only because all its fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

/**
 * 官方社交媒体
 */
public final class OfficialSocialMediaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final StatusBarBinding include;
    /**
     * Refers to the same LinearLayout as root, because bind casts the incoming view for both.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView tvBilibili;
    @NonNull
    public final TextView tvDiscord;
    @NonNull
    public final TextView tvRed;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final TextView tvX;
    @NonNull
    public final TextView tvZhihu;

    public OfficialSocialMediaBinding(
            @NonNull LinearLayout root,
            @NonNull StatusBarBinding include,
            @NonNull LinearLayout main,
            @NonNull TextView tvBilibili,
            @NonNull TextView tvDiscord,
            @NonNull TextView tvRed,
            @NonNull TextView tvWechat,
            @NonNull TextView tvX,
            @NonNull TextView tvZhihu
    ) {
        this.root = root;
        this.include = include;
        this.main = main;
        this.tvBilibili = tvBilibili;
        this.tvDiscord = tvDiscord;
        this.tvRed = tvRed;
        this.tvWechat = tvWechat;
        this.tvX = tvX;
        this.tvZhihu = tvZhihu;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OfficialSocialMediaBinding bind(@NonNull View view) {
        // Each lookup overwrites id before searching, so a failure at any depth falls through to
        // the shared throw with the id of that lookup. For example, if tv_bilibili and tv_discord
        // are found but tv_red is not, the message names tv_red and the later ids are never
        // checked.
        int id;
        id = R.id.include;
        View includeView = ViewBindings.findChildViewById(view, id);
        if (includeView != null) {
            StatusBarBinding include = StatusBarBinding.bind(includeView);
            LinearLayout main = (LinearLayout) view;
            id = R.id.tv_bilibili;
            TextView tvBilibili = ViewBindings.findChildViewById(view, id);
            if (tvBilibili != null) {
                id = R.id.tv_discord;
                TextView tvDiscord = ViewBindings.findChildViewById(view, id);
                if (tvDiscord != null) {
                    id = R.id.tv_red;
                    TextView tvRed = ViewBindings.findChildViewById(view, id);
                    if (tvRed != null) {
                        id = R.id.tv_wechat;
                        TextView tvWechat = ViewBindings.findChildViewById(view, id);
                        if (tvWechat != null) {
                            id = R.id.tv_x;
                            TextView tvX = ViewBindings.findChildViewById(view, id);
                            if (tvX != null) {
                                id = R.id.tv_zhihu;
                                TextView tvZhihu = ViewBindings.findChildViewById(view, id);
                                if (tvZhihu != null) {
                                    // The arguments must follow the constructor's parameter order.
                                    // All six TextViews share one type, so swapping two would
                                    // still compile but would wire the wrong views to the fields.
                                    return new OfficialSocialMediaBinding((LinearLayout) view, include, main, tvBilibili, tvDiscord, tvRed, tvWechat, tvX, tvZhihu);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static OfficialSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfficialSocialMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand, so a null parent combined with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_official_social_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
