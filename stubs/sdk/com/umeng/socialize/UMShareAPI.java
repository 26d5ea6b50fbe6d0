// Stand-in for the Umeng share SDK's UMShareAPI: answers whether a platform's app can take the
// share; results need no forwarding, as shares go out through Android's own send intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** True when the platform's app is installed, or, for the others, when any app takes ACTION_SEND. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        PackageManager pm = activity.getPackageManager();
        if (platform.getPackageName() != null) {
            try {
                pm.getPackageInfo(platform.getPackageName(), 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return new Intent(Intent.ACTION_SEND).setType("text/plain").resolveActivity(pm) != null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
