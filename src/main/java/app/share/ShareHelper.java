package app.share;

import android.app.Activity;

import com.jalverex.ai.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.util.AppUtils;

/**
 * Builds the share board once per screen: the social apps of the user's store region plus a
 * "copy link" button, whose taps go to the screen's board listener (matched there by label).
 */
public class ShareHelper {

    public static ShareAction shareUmeng(Activity activity, ShareBoardlistener listener) {
        SHARE_MEDIA[] platforms = AppUtils.isDomesticShops(activity)
                ? new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.BYTEDANCE}
                : new SHARE_MEDIA[]{SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.WHATSAPP};
        return new ShareAction(activity)
                .setDisplayList(platforms)
                .addButton(activity.getString(R.string.copy_link), "copy_link", "icon_copy_uid", "icon_copy_uid")
                .setShareboardclickCallback(listener);
    }
}
