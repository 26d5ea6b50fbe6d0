/*
 * Builds and sends one signed request for temporary storage credentials for one bucket, then turns
 * the JSON reply into session credentials for the Tencent Cloud SDK. The bucket given to the
 * constructor goes into the POST body as {"bucket": ...}. The sign key, the request path and the
 * current second go into the signature in the query string. Network errors, unreadable bodies and
 * non-2xx replies all surface as QCloudClientException.
 */
package app.credential;

import android.annotation.SuppressLint;

import app.network.AppConfig;
import app.util.AppUtils;
import app.util.Logger;

import com.google.gson.Gson;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.jalverex.ai.entity.GetCredentialEntity;

import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 实现向STS申请临时密钥的类，BasicLifecycleCredentialProvider 负责在临时密钥过期时，自动调用该类获取新的临时密钥。
 * 其内部实现会根据设置的本地对象存储密钥，对请求参数进行签名，然后去请求临时密钥服务器获取临时密钥
 */
public class CredentialFetcher extends BasicLifecycleCredentialProvider {

    /**
     * The signature hashes this value with the path and time, so the server must check against the
     * same value.
     */
    public static final String signKey = "YOUR_SIGN_KEY";

    /**
     * Used both inside the signed string and in the URL, so a change here changes both together.
     */
    public String credentialPath = "/api/v1/getCredential";

    /**
     * 存储桶名
     */
    public String bucket;

    public CredentialFetcher(String bucket){
        this.bucket  = bucket;
    }


    @Override
    @SuppressLint("NewApi")
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {

        final Map<String, Object> params = new HashMap<String, Object>();
        //这里的参数需要根据临时密钥申请 权限范围设置
        //这里是获取桶临时密钥的参数
        params.put("bucket", this.bucket);

        Gson gson = new Gson();
        String jsonRequestBody = gson.toJson(params);

        // Epoch milliseconds divided by 1000 with truncation, so 5999 ms becomes 5; the same value
        // goes into the hash and into the query.
        long timestamp = ZonedDateTime.now(ZoneId.of("UTC")).toInstant().toEpochMilli()/1000;

        // The signed text has the form path:key:timestamp, for example "/api/v1/getCredential:K:5"
        // for key K at second 5.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(credentialPath);
        stringBuffer.append(":");
        stringBuffer.append(signKey);
        stringBuffer.append(":");
        stringBuffer.append(timestamp);

        String signature = AppUtils.md5Encrypt(stringBuffer.toString());

        //获取临时密钥服务器这里是自己项目服务端的地址
        stringBuffer = new StringBuffer();
        // The URL has the form base + path + "?timestamp=T&signature=S". The bucket travels only
        // in the JSON body.
        stringBuffer.append(AppConfig.VIDEO_TRANSLATE_BASE_URL);
        stringBuffer.append(credentialPath);
        stringBuffer.append("?");
        stringBuffer.append("timestamp=");
        stringBuffer.append(timestamp);
        stringBuffer.append("&");
        stringBuffer.append("signature=");
        stringBuffer.append(signature);

        String url = stringBuffer.toString();

        Logger.log(url);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(jsonRequestBody, MediaType.get("application/json; charset=utf-8")))
                .build();
        Response response = null;
        try {
            // A blocking call on the caller's thread; an IOException is rethrown as
            // QCloudClientException.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw new QCloudClientException(e);
        }

        String responseBody = null;

        // isSuccessful means a 2xx status; any other code goes to the else branch.
        if (response != null && response.isSuccessful()) {
            //头部信息
            Headers headers = response.headers();
            for (int i = 0; i < headers.size(); i++) {
                System.out.println(headers.name(i) + ": " + headers.value(i));
            }
            //响应体
            try {
                responseBody = response.body().string();
            } catch (IOException e) {
                // Closed before rethrowing so the connection is released when reading the body
                // fails.
                response.close();
                throw new QCloudClientException(e);
            }

            //将返回值转化成实体类
            GetCredentialEntity getCredentialEntity = gson.fromJson(responseBody, GetCredentialEntity.class);
            GetCredentialEntity.Data credentialData = getCredentialEntity.getData();
            // The local clock in milliseconds and the server's getCurrentTime value are passed as
            // the last two arguments.
            return new SessionQCloudCredentials(
                    credentialData.getSecretId(),
                    credentialData.getSecretKey(),
                    credentialData.getSessionToken(),
                    System.currentTimeMillis(),
                    credentialData.getCurrentTime());

        } else {
            if (response != null) {
                response.close();
            }
            // The message embeds the response's text form, including its status code.
            throw new QCloudClientException(new IOException("Unexpected code " + response));
        }

    }

}
