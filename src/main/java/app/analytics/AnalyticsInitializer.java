package app.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.util.AppUtils;

/**
 * Starts Umeng analytics once the user has agreed to the privacy terms.
 */
public class AnalyticsInitializer {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public void UMinit(Context context) {
        UMConfigure.init(context, UMENG_APP_KEY, AppUtils.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
