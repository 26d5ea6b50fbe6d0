/*
 * Classifies the active network through ConnectivityManager and probes an HTTPS address to test
 * reachability. getNetWorkState returns the int codes and getNetWorkType the matching strings by
 * the same checks, so a change to one needs the same change in the other.
 * isGoogleServicesAvailable makes a blocking GET with short timeouts.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络状态工具类
 */
public class NetworkUtils {

    public final static int NETWORK_NONE = -1;
    public final static int NETWORK_MOBILE = 0;
    public final static int NETWORK_WIFI = 1;
    public final static int NETWORK_NOTINIT = -3;

    public static int getNetWorkState(Context context) {
        // Stays NETWORK_NONE when there is no manager, the lookup throws, the network is not
        // connected, or its type is neither Wi-Fi nor mobile, such as Ethernet.
        int netWorkState = NETWORK_NONE;
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = null;
        if (connManager != null) {
            try {
                // Any exception here, for example from a missing network-state permission, is
                // treated as no network.
                networkinfo = connManager.getActiveNetworkInfo();
            } catch (Exception ex) {
            }
        }
        if (null != networkinfo) {
            if (networkinfo.isConnected()) {
                if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netWorkState = NETWORK_WIFI;
                } else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netWorkState = NETWORK_MOBILE;
                }
            }
        }
        return netWorkState;
    }

    public static String getNetWorkType(Context context) {
        String type = "NETWORK_NONE";
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = null;
        if (connManager != null) {
            try {
                networkinfo = connManager.getActiveNetworkInfo();
            } catch (Exception ex) {
            }
        }
        if (null != networkinfo) {
            if (networkinfo.isConnected()) {
                if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = "NETWORK_WIFI";
                } else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    type = "NETWORK_MOBILE";
                }
            }
        }
        return type;
    }

    /**
     * Blocks the calling thread on network I/O, which Android does not allow on the main thread,
     * so call it from a background thread.
     */
    public static boolean isGoogleServicesAvailable() {
        boolean isAvailable = false;
        HttpURLConnection urlConnection = null;
        try {
            // 使用轻量级的URL连接检测方法
            urlConnection = (HttpURLConnection)
                    new URL("https://gmail.google.com").openConnection();
            urlConnection.setConnectTimeout(1500);
            urlConnection.setReadTimeout(1500);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            // Only status 200 counts; any other code, a timeout or any other IOException gives
            // false.
            isAvailable = (responseCode == 200);
        } catch (IOException e) {
            // 连接失败，Google服务不可用
            isAvailable = false;
        } finally {
            if (urlConnection != null) {
                // Runs on both paths so the connection is released even after a failure.
                urlConnection.disconnect();
            }
        }
        return isAvailable;
    }
}
