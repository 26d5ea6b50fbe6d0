// Stand-in for the Tencent COS SDK's CosXmlService: an object lives on this project's server at
// <jalverex.server>cos/<bucket>/<key>; an upload is an HTTP PUT of the file's bytes there, a
// download a GET from there, and that address is the object's URL.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.QCloudSelfSigner;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.QCloudHttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final QCloudSelfSigner signer;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.signer = null;
    }

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudSelfSigner signer) {
        this.config = config;
        this.credentialProvider = null;
        this.signer = signer;
    }

    public String getObjectUrl(String bucket, String cosPath) {
        return System.getProperty("jalverex.server", "http://127.0.0.1:8080/") + "cos/" + bucket + "/" + cosPath;
    }

    public String getPresignedURL(PresignedUrlRequest request) throws CosXmlClientException {
        return getObjectUrl(request.getBucket(), request.getCosPath());
    }

    /** Uploads on a background thread and tells the listener there. */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        new Thread(() -> {
            try {
                CosXmlResult result = putObject(request);
                listener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        }, "cos-put").start();
    }

    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        File file = new File(request.getSrcPath());
        try (InputStream in = new FileInputStream(file)) {
            HttpURLConnection conn = open(request, "PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(file.length());
            try (OutputStream out = conn.getOutputStream()) {
                copy(in, out, file.length(), request.getProgressListener());
            }
            return finish(request, conn);
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        }
    }

    public CosXmlResult getObject(GetObjectRequest request, CosXmlProgressListener progress) throws CosXmlClientException, CosXmlServiceException {
        try {
            HttpURLConnection conn = open(request, "GET");
            int code = conn.getResponseCode();
            if (code / 100 != 2) finish(request, conn);
            File file = request.getDownloadFile();
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out, conn.getContentLengthLong(), progress);
            }
            return new CosXmlResult(code, getObjectUrl(request.getBucket(), request.getCosPath()));
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        }
    }

    private HttpURLConnection open(CosXmlRequest request, String method) throws IOException, CosXmlClientException {
        HttpURLConnection conn = (HttpURLConnection) new URL(getObjectUrl(request.getBucket(), request.getCosPath())).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(config.connectionTimeout);
        conn.setReadTimeout(config.socketTimeout);
        try {
            // With a credential provider, only the session token goes out, as
            // x-cos-security-token. No Authorization signature is made from the key pair, unlike
            // the COS SDK, which signs each request with it.
            if (credentialProvider != null) {
                QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
                if (credentials instanceof SessionQCloudCredentials) {
                    conn.setRequestProperty("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
                }
            } else if (signer != null) {
                // The self signer gets a fresh, empty request with no URL, method or headers of
                // this call, unlike the COS SDK, where it signs the request actually sent; only
                // the headers it adds are copied.
                QCloudHttpRequest signed = new QCloudHttpRequest(null);
                signer.sign(signed);
                for (Map.Entry<String, String> header : signed.headers().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e);
        }
        return conn;
    }

    private CosXmlResult finish(CosXmlRequest request, HttpURLConnection conn) throws IOException, CosXmlServiceException {
        int code = conn.getResponseCode();
        if (code / 100 != 2) throw new CosXmlServiceException(code, conn.getResponseMessage());
        return new CosXmlResult(code, getObjectUrl(request.getBucket(), request.getCosPath()));
    }

    private static void copy(InputStream in, OutputStream out, long total, CosXmlProgressListener progress) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            done += n;
            if (progress != null) progress.onProgress(done, total);
        }
    }
}
