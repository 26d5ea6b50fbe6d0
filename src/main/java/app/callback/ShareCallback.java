/*
 * Implements Umeng's share listener by showing a toast for success, error or cancel, with the text
 * taken from the activity's string resources; the start of a share shows nothing.
 */
package app.callback;

import android.app.Activity;

import com.jalverex.ai.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtils;

/**
 * Tells the user how a share ended.
 */
public class ShareCallback implements UMShareListener {

    /**
     * Used only to look up the localized toast strings.
     */
    private final Activity activity;

    public ShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showToast(activity.getString(R.string.share_tips1));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showToast(activity.getString(R.string.share_tips2));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showToast(activity.getString(R.string.share_tips3));
    }
}
