// Stand-in for the Umeng share SDK's platform keys: shares go through Android's send intent, so
// the keys are not needed.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
