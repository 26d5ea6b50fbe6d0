/*
 * Builds Retrofit services on OkHttp clients and runs callers' observables so that results reach a
 * ResultCallback on the Android main thread, tagged with the caller's string. Plain calls go
 * through getNetService and method. Streaming calls use getNetServiceStream, which has no Gson
 * converter and so yields a raw ResponseBody, and methodStream, which splits that body into SSE
 * data lines with SseSource and pulls text pieces out of them with parseSseChunk.
 */
package app.network;

import android.text.TextUtils;

import app.util.Logger;

import com.jalverex.ai.frame.INetService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    public static volatile NetManager instance;

    /**
     * Each call builds a new client. For streams only headers are logged, and read and write
     * timeouts are 0, which OkHttp treats as no timeout, so a long SSE response is not cut off.
     */
    public static OkHttpClient createHttpClient(boolean isStream) {
        // 关键：日志拦截器，展示完整 HTTP 报文（流式请求仅展示头部）
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger())
                .setLevel(isStream ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(new TimingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(isStream ? 0 : 30, TimeUnit.MINUTES)
                .writeTimeout(isStream ? 0 : 30, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true);

        return builder.build();
    }

    public static ObservableSource<String> createSseObservable(ResponseBody body) throws Exception {
        return SseSource.create(body);
    }

    /**
     * Emits choices[0].delta.content when it is non-empty, e.g.
     * {"choices":[{"delta":{"content":"Hi"}}]} gives "Hi". Missing choices, missing delta, empty
     * content or bad JSON give an empty observable, so methodStream skips that line and the stream
     * goes on.
     */
    public static ObservableSource<String> parseSseChunk(String line) throws Exception {
        try {
            JSONObject json = new JSONObject(line);
            JSONArray choices = json.optJSONArray("choices");
            if (choices != null && choices.length() > 0) {
                JSONObject delta = choices.getJSONObject(0).optJSONObject("delta");
                if (delta != null) {
                    String content = delta.optString("content", "");
                    if (!content.isEmpty()) {
                        return Observable.just(content);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("SSE parse error: " + e.getMessage());
        }
        return Observable.empty();
    }
    /**
     * Double-checked locking on the volatile field means concurrent first calls share one
     * NetManager.
     */
    public static NetManager getmNetManager() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    /**
     * The first argument, cast to String, is the base URL; a non-String argument throws
     * ClassCastException, and no argument or an empty one passes "".
     */
    public <T> INetService getNetService(T... m) {
        return new Retrofit.Builder()
                .baseUrl(m != null && m.length != 0 && !TextUtils.isEmpty((String) m[0]) ? (String) m[0] : "")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient(false))
                .build()
                .create(INetService.class);
    }

    public <T> INetService getNetServiceStream(T... m) {
        return new Retrofit.Builder()
                .baseUrl(m != null && m.length != 0 && !TextUtils.isEmpty((String) m[0]) ? (String) m[0] : "")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient(true))
                .build()
                .create(INetService.class);
    }
    /**
     * str is handed back unchanged, so one callback can tell requests apart.
     */
    public <T> void method(Observable<T> observable, String str, ResultCallback resultCallback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
                    @Override
                    public void onFailed(Throwable th) {
                        Logger.log(th.getMessage() + " = " + th.toString());
                        resultCallback.onFailed(str, th);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        resultCallback.onSuccess(str, obj);
                    }
                });
    }
    /**
     * Each piece goes to onStreamSuccess, and onSuccess with "" then marks the end of the stream.
     */
    public void methodStream(Observable<ResponseBody> observable, String str, ResultCallback resultCallback) {
        observable.flatMap(NetManager::createSseObservable)
                .flatMap(NetManager::parseSseChunk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamObserver() {
            @Override
            public void onStreamData(String data) {
                resultCallback.onStreamSuccess(str,data);
            }

            @Override
            public void onStreamError(Throwable th) {
                Logger.log("Stream Error: " + th.getMessage());
                resultCallback.onFailed(str, th);

            }

            @Override
            public void onStreamCompleted() {
                Logger.log("SSE Stream Completed");
                resultCallback.onSuccess(str,"");

            }
        });
    }
}
