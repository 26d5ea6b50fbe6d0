/*
 * Times each request's pass through the rest of the OkHttp chain, then logs the encoded path with
 * that time and sends both to LogAgentUtils as an interface_time_consumption event.
 */
package app.network;

import app.util.LogAgentUtils;
import app.util.Logger;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimingInterceptor implements Interceptor {
    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        // 获取原始请求
        Request request = chain.request();

        // 记录开始时间
        long startTimeNanos = System.nanoTime();

        // 发起请求
        Response response = chain.proceed(request);

        // 计算耗时
        long durationMillis = (System.nanoTime() - startTimeNanos) / 1000000;

        // 获取 URL 并记录耗时
        String url = request.url().encodedPath();  // 获取 URL 的路径部分
        // Milliseconds are truncated from nanoTime, e.g. 1,999,999 ns gives 1 ms; only the path is
        // reported, without host or query.
        Logger.log("NetTime -->Request URL: " + url + " took " + durationMillis + " ms");
        HashMap<String,String> map = new HashMap<>();
        map.put("interface_path",url);
        map.put("interface_time",durationMillis+"");
        LogAgentUtils.INSTANCE.sendLogAgent("interface_time_consumption","event",map);
        return response;
    }
}
