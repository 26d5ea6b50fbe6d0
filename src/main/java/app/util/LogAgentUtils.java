/*
 * Sends analytics events to a log server as signed JSON over HTTP and, once the server accepts
 * one, repeats it to Analytics.onEvent. The enum's single INSTANCE holds the OkHttp client, which
 * init must build before any event is sent. sendLogAgent and sendFailLogAgent lead to sendHttpLog,
 * which gathers user, device, network and app fields, signs the request URL with an MD5 hash and
 * posts asynchronously through postLog. A failed or non-2xx response makes it call itself again
 * with a raised retry count, rebuilding the body, timestamp and signature each time.
 */
package app.util;

import app.network.AppConfig;

import android.content.Context;
import android.os.Build;

import com.jalverex.ai.MyApplication;

import app.membership.MemberBenefitsStore;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public enum LogAgentUtils {

    INSTANCE;

    /**
     * 请求超时时间，单位:s
     */
    public int timeoutSeconds = 10;
    public OkHttpClient httpClient;

    public Context appContext;

    /**
     * Runs when INSTANCE is first touched, so the application context must already be available
     * then.
     */
    LogAgentUtils() {
        appContext = MyApplication.getAppContext();
    }

    public void init() {
        Logger.log("LogAgentUtils init");
        // timeoutSeconds is read here, so changing it later has no effect until init runs again.
        httpClient = new OkHttpClient();
        httpClient = httpClient.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)  // 连接超时
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)     // 读取超时
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)    // 写入超时
                .callTimeout(timeoutSeconds, TimeUnit.SECONDS)     // 非连接完全时超时
                .build();
    }

    /**
     * enqueue returns at once; the callback runs later on an OkHttp worker thread.
     */
    public void postLog(String url, JSONObject data, Callback callback) {
        // 创建请求体
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                data.toString()
        );

        // 构建请求
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // 发送异步请求
        httpClient.newCall(request).enqueue(callback);
    }

    public void sendLogAgent(String eventName, String eventType) {
        sendLogAgent(eventName, eventType, null);
    }

    public void sendLogAgent(String eventName, String eventType, Map properties) {
        sendHttpLog(eventName, eventType, properties, 0);
    }

    /**
     * A passed map is changed in place and keeps the fail_msg entry afterwards.
     */
    public void sendFailLogAgent(String eventName, String eventType, Map properties, String failMsg) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put("fail_msg", failMsg);
        sendLogAgent(eventName, eventType, properties);
    }

    /**
     * Retry counts start at 0 and a retry happens only while the count is below 5, so one event
     * makes at most six requests.
     */
    public static final int MAX_RETRIES = 5;

    public final void sendHttpLog(String eventName, String eventType, Map properties, int retryCount) {
        try {
            // 构建丰富的上下文数据
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", "DemoApp");
            jsonObject.put("event_type", eventType);
            jsonObject.put("event_name", eventName);

            // Seconds, not milliseconds; the same value goes into the body, the signed key and the
            // URL, so they agree.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);

            // 获取真实的用户ID
            jsonObject.put("userId", AppUtils.getUserId(appContext));

            // 获取真实的VIP等级
            jsonObject.put("vipLevel", MemberBenefitsStore.getVipLevel(appContext));

            // 获取真实的平台信息
            jsonObject.put("platform", "Android");
            jsonObject.put("channel", AppUtils.getChannel(appContext));

            // 设备信息
            String device = Build.BRAND + "-" + Build.MODEL;
            jsonObject.put("device", device);

            // ROM版本信息
            jsonObject.put("os_version", RomUtils.getCustomOSVersion(Build.BRAND));

            // 网络信息
            String network = NetworkUtils.getNetWorkType(appContext);
            jsonObject.put("network", network);

            jsonObject.put("app_version", AppUtils.getAppVersion(appContext));

            // 环境信息
            jsonObject.put("env", "prod"); // 明确标识环境

            // 属性数据
            if (properties != null) {
                // The map is nested under properties, not merged into the top level.
                jsonObject.put("properties", new JSONObject(properties));
            }

            // 生成签名
            int pid = 0;
            String tag = AppConfig.HTTP_LOG_TAG;
            // The key joins pid, tag, secret and timestamp with colons, as 0:tag:secret:seconds;
            // only its hash goes into the URL, and the secret itself is not sent.
            String key = pid + ":" + tag + ":" + AppConfig.HTTP_LOG_SECRET_KEY + ":" + timestamp;
            String signature = AppUtils.md5string(key);

            // 构建请求URL
            String realUrl = AppConfig.HTTP_LOG_BASE_URL + "?pid=" + pid + "&tag=" + tag + "&timestamp=" + timestamp + "&signature=" + signature;

            Logger.log("sendHttpLog (retry " + retryCount + "): " + jsonObject + " realUrl:" + realUrl);
            // 发送请求
            postLog(realUrl, jsonObject, new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Logger.log("sendHttpLog onFailure:" + e);
                    // 网络错误时重试
                    if (retryCount < MAX_RETRIES) {
                        int nextRetry = retryCount + 1;
                        Logger.log("Retrying sendLogAgent (" + nextRetry + "/" + MAX_RETRIES + ")");
                        sendLogAgentRetry(LogAgentUtils.this, eventName, eventType, properties, nextRetry);
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    if (!response.isSuccessful()) {
                        try {
                            // The body can be read only once, so it is read here for the log
                            // before the response is closed.
                            Logger.log("sendHttpLog onResponse:" + response.code() + ":" + response.body().string());
                            response.close();

                            // 服务器返回错误时重试
                            if (retryCount < MAX_RETRIES) {
                                int nextRetry = retryCount + 1;
                                Logger.log("Retrying sendLogAgent (" + nextRetry + "/" + MAX_RETRIES + ")");
                                sendLogAgentRetry(LogAgentUtils.this, eventName, eventType, properties, nextRetry);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An error response ends here, so Analytics.onEvent is reached only after
                        // a successful post.
                        return;
                    }
                    response.close();
                    Map newProperties;
                    if (properties != null) {
                        newProperties = new HashMap<String, String>(properties);
                    } else {
                        newProperties = new HashMap<String, String>();
                    }
                    // Every top-level field except the four excluded keys is copied in as a string
                    // and overwrites a property of the same name; for example, a timestamp of 1234
                    // becomes the string "1234" under "timestamp", and a property named userId is
                    // replaced by the top-level userId.
                    Iterator<String> iterator = jsonObject.keys();
                    List<String> excludeKeys = Arrays.asList("source", "event_type", "event_name", "properties");
                    while (iterator.hasNext()) {
                        String sChildKeyStr = iterator.next();
                        if (!excludeKeys.contains(sChildKeyStr)) {
                            try {
                                newProperties.put(sChildKeyStr, jsonObject.get(sChildKeyStr).toString());
                                Logger.log("11111 --> " + sChildKeyStr);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    Analytics.onEvent(appContext, eventName, newProperties);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the callbacks, which pass LogAgentUtils.this explicitly.
     */
    public static void sendLogAgentRetry(LogAgentUtils instance, String eventName, String eventType, Map properties, int retryCount) {
        instance.sendHttpLog(eventName, eventType, properties, retryCount);
    }
}
