/*
 * Calls a remote HTTP service and handles its files: post signs each JSON request with a timestamp
 * and digest in the query string and hands the response to a ResultCallback on the main thread,
 * downloadUrl streams a URL into a local file on its own thread, and saveSubtitle writes text
 * under the public Documents directory. One shared instance comes from getMyOkHttpClient, which
 * keeps the first Context it is given; saveSubtitle later uses that Context for its toast text.
 * Each request builds its own OkHttpClient with 30-second read and write timeouts.
 */
package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.util.ToastUtils;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoApiClient {
    public static final String charset = "UTF-8";
    /**
     * Mixed into every signature that post computes; the key itself is never sent, only the digest
     * of it together with the path and timestamp.
     */
    public static final String signKey = "YOUR_SIGN_KEY";
    @SuppressLint("NewApi")
    public static final DateTimeFormatter timestampFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /**
     * Lazily created by getMyOkHttpClient; once set it is never replaced, so the Context of the
     * first caller stays in use.
     */
    public static VideoApiClient instance;

    public Context context;
    public String appId = "YOUR_APP_ID";
    public String secret = "YOUR_SECRET";
    /**
     * post reads scheme and host on every call, so changing these public fields redirects later
     * requests; the host has no trailing slash because the path supplies it.
     */
    public String host = "video-translation.ilivedata.com";
    public String scheme = "https://";

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoApiClient(Context context) {        
        this.context = context;
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from each creating one. Later calls ignore
     * their context argument.
     */
    public static VideoApiClient getMyOkHttpClient(Context context) {
        if(instance == null){
            synchronized (OkHttpClient.class){
                if(instance == null){
                    instance = new VideoApiClient(context);
                }
            }
        }
        return instance;
    }

    public void downloadUrl(String url, String filePath, ResultCallback callback) {
        // Creates the parent directory from everything before the last '/', e.g. "/a/b/c.mp4"
        // gives "/a/b"; filePath must contain a '/', because with none lastIndexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException.
        File f = new File(filePath.substring(0, filePath.lastIndexOf("/")));
        if (!f.exists()) {
            f.mkdirs();
        }
        
        OkHttpClient client = new OkHttpClient.Builder()
          .writeTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS)
          .build();

        Request request = new Request.Builder()
          .url(url)
          .build();

        // The blocking execute call runs on a new plain thread, so both callback methods are
        // invoked on that thread, not the main thread; callers that touch views must post back
        // themselves.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    Response response = client.newCall(request).execute();
                    // Any non-2xx status is reported as, e.g., "HTTP 404" and nothing is written;
                    // the response is closed here because the finally block only closes the two
                    // streams.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    ResponseBody body = response.body();
                    // With a null body neither callback method is called.
                    if (body != null) {
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(filePath);

                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        // Copies in 8 KB chunks until read returns -1 at end of stream, so the
                        // whole file never has to sit in memory.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        callback.onSuccess(filePath);
                        System.out.println("File downloaded successfully!");
                    }

                } catch (IOException e) {
                    // Connection errors and file write failures both arrive here; getMessage can
                    // be null for some exceptions and is passed on as is, since errorText is not
                    // applied on this path.
                    callback.onError(e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Closes both streams whatever happened above; a failure while closing is only
                    // printed and never reaches the callback.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @SuppressLint("NewApi")
    public void post(String path, HashMap<String, Object> parmaMap, ResultCallback callback) {
        String jsonParam = new Gson().toJson(parmaMap);
        System.out.println(jsonParam);
        // Epoch seconds by integer division, e.g. 5,432 ms since the epoch gives 5; the UTC zone
        // does not change the value, because the instant is independent of zone.
        ZonedDateTime euTime = ZonedDateTime.now(ZoneId.of("UTC"));
        long timeMillis1 = euTime.toInstant().toEpochMilli() / 1000L;
        String timestemp = timeMillis1 + "";

        // The signature input is path, signKey and timestamp joined by ':', so the path signed
        // must be exactly the one appended to the URL below, and the timestamp sent must be the
        // one hashed.
        String signString = AppUtils.md5Encrypt(path + ":" + signKey + ":" + timestemp);

        StringBuffer buff = new StringBuffer();
        // Yields scheme, host and path followed by the query timestamp=...&signature=... with the
        // digest; the JSON body is not covered by the signature.
        buff.append(scheme)
                .append(host)
                .append(path)
                .append("?")
                .append("timestamp=").append(timestemp)
                .append("&").append("signature=").append(signString);
        Request request = new Request.Builder()
                .url(buff.toString())
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonParam))
                .addHeader("Content-type", "application/json")
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
          .writeTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS)
          .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection failures reach the callback on OkHttp's background thread, unlike the
                // parsed result, which is switched to the main thread below.
                if (callback != null) {
                    callback.onError(errorText(e));
                }
            }
            
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body into memory on OkHttp's thread; the HTTP status
                // code is never checked, so error responses follow the same path as successful
                // ones.
                String responseData = response.body().string();
                // The Observable only carries the already-read string across threads; observeOn
                // puts onNext and onError below on the main thread.
                io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        if (responseData != null) {
                            e.onNext(responseData);
                            e.onComplete();
                        } else {
                            e.onError(new NullPointerException("请求数据为空"));
                        }
                    }
                }).subscribeOn(Schedulers.io()) //在IO线程执行
                        .observeOn(AndroidSchedulers.mainThread()) //在主线程执行
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String r) {
                                JSONObject jsonObject;
                                try {
                                    // Parsing only checks that the body is a JSON object: a JSON
                                    // array or plain text throws and is reported as an error,
                                    // while success passes the raw string r, not the parsed
                                    // object.
                                    jsonObject = new JSONObject(r);
                                } catch (JSONException e) {
                                    if (callback != null) {
                                        callback.onError(errorText(e));
                                    }
                                    return;
                                }
                                System.out.println(jsonObject.toString());
                                if (callback != null) {
                                    callback.onSuccess(r);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (callback != null) {
                                    callback.onError(errorText(e));
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Writes r to a file named fileNmae in the public Documents directory plus path; path is
     * concatenated directly, so it needs a leading separator, e.g. "/subs" gives Documents/subs.
     */
    public void saveSubtitle(String path, String fileNmae, String r) {
        //创建文件
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + path);
        // mkdirs also creates missing parents; its result is ignored, so a failure shows up as
        // FileNotFoundException when the stream is opened.
        if (!file.exists()) file.mkdirs();
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + path, fileNmae);
        try {
            FileOutputStream out = new FileOutputStream(file);
            //写入文件
            out.write(r.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // Both failures are rethrown unchecked, so the toast below appears only after a
            // successful write and the caller must catch RuntimeException to survive a write
            // error.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ToastUtils.showToast(context.getString(AppResources.string.save_subtitle_tips));
    }

    /** The message a callback reports; an exception without one is reported by its class name. */
    private static String errorText(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
