package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards a logged event, with its properties, to Umeng analytics.
 */
public class Analytics {

    public static void onEvent(Context context, String event, Map<String, ?> properties) {
        MobclickAgent.onEventObject(context, event, properties == null ? null : new HashMap<String, Object>(properties));
    }
}
