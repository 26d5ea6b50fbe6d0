/*
 * Builds CosXmlService instances for the app and caches them in a static map keyed by region. Each
 * new service gets a CredentialFetcher for the bucket passed on that call, but since the bucket is
 * not part of the key, a cached service keeps the provider of the bucket it was first built with.
 * Callers that pass refresh as true drop the cached entry first and so always get a newly built
 * service. Helpers for config building, self-signed services, short-lived key credentials and
 * HMAC-SHA1 hex signing complete the file.
 */
package app.credential;

import android.content.Context;

import app.network.AppConfig;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.QCloudSelfSigner;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;
import com.tencent.qcloud.core.auth.Utils;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.QCloudHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取service
 */

public class CosXmlServiceFactory {

    public static final boolean DEBUG = false;

    /**
     * One entry per region string; a later put for the same region replaces the earlier service.
     */
    public static Map<String, CosXmlService> serviceCache = new HashMap<>();

    /**
     * Returns the cached service for region unless refresh removed it; otherwise builds one with
     * buildConfig and a CredentialFetcher for bucketName, then caches it.
     */
    public static CosXmlService getCosXmlService(Context context, String region, boolean quic, boolean refresh, String bucketName) {
        if (refresh) {
            serviceCache.remove(region);
        }
        CosXmlService cosXmlService = serviceCache.get(region);
        if (cosXmlService == null) {
            final CosXmlServiceConfig serviceConfig = buildConfig(region, quic);

            QCloudCredentialProvider credentialProvider = new CredentialFetcher(bucketName);
            cosXmlService = createService(context, serviceConfig, credentialProvider);

            serviceCache.put(region, cosXmlService);
        }
        return cosXmlService;

    }

    /**
     * Same lookup pinned to AppConfig.DEFAULT_REGION with QUIC off, sharing cache entries with the
     * other getters for that region.
     */
    public static CosXmlService getCosXmlServiceByGetService(Context context, boolean refresh, String bucketName) {
        String region = AppConfig.DEFAULT_REGION;
        boolean quic = false;
        if (refresh) {
            serviceCache.remove(region);
        }
        CosXmlService cosXmlService = serviceCache.get(region);
        if (cosXmlService == null) {
            final CosXmlServiceConfig serviceConfig = buildConfig(region, quic);

            QCloudCredentialProvider credentialProvider = new CredentialFetcher(bucketName);
            cosXmlService = createService(context, serviceConfig, credentialProvider);

            serviceCache.put(region, cosXmlService);
        }
        return cosXmlService;

    }

    /**
     * Delegates with QUIC disabled.
     */
    public static CosXmlService getCosXmlService(Context context, String region, boolean refresh, String bucketName) {
        return getCosXmlService(context, region, false, refresh, bucketName);
    }

    public static CosXmlService createService(Context context, CosXmlServiceConfig serviceConfig, QCloudCredentialProvider credentialProvider) {
        return new CosXmlService(context, serviceConfig, credentialProvider);
    }

    /**
     * The provider must return QCloudLifecycleCredentials, or the cast in sign throws
     * ClassCastException while signing a request.
     */
    public static CosXmlService createSignedService(final Context context, CosXmlServiceConfig serviceConfig, final QCloudCredentialProvider credentialProvider) {
        return new CosXmlService(context, serviceConfig, new QCloudSelfSigner() {
            @Override
            public void sign(QCloudHttpRequest request) throws QCloudClientException {
                StringBuilder builder = new StringBuilder();

                QCloudLifecycleCredentials credentials = (QCloudLifecycleCredentials) credentialProvider.getCredentials();
                // A key time already set on the request wins; otherwise the credentials' key time
                // is used.
                String signTime = request.getKeyTime();
                if (signTime == null) {
                    signTime = credentials.getKeyTime();
                }

                new SignatureBuilder().setKeyTime(signTime);

                String authorization = builder.toString();
                // Removing before adding leaves a single Authorization header on the request.
                request.removeHeader("Authorization");
                request.addHeader("Authorization", authorization);
            }
        });
    }

    /**
     * HTTPS only, debuggable, QUIC per the flag, with connect and socket timeouts of 30000 ms
     * each.
     */
    public static CosXmlServiceConfig buildConfig(String region, boolean quic) {
        return new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setDebuggable(true)
                .isHttps(true)
                .enableQuic(quic)
                .setConnectionTimeout(30000)
                .setSocketTimeout(30000)
                .builder();
    }

    /**
     * Wraps a fixed secret pair in a ShortTimeCredentialProvider with a key duration of 5 * 60 *
     * 1000 = 300000.
     */
    public static QCloudCredentialProvider createCredentialProvider(String secretID, String secretKey) {
        QCloudCredentialProvider credentialProvider =
                new ShortTimeCredentialProvider(secretID, secretKey, 5 * 60 * 1000);

        return credentialProvider;
    }

    /**
     * Returns the hex encoding of the HMAC-SHA1 of e keyed by key, or an empty string when
     * Utils.hmacSha1 returns null.
     */
    public static String hmacSha1Hex(String key, String e) {
        byte[] data = Utils.hmacSha1(key, e);
        String sign = "";
        if (data != null) {
            sign = new String(Utils.encodeHex(data));
        }

        return sign;
    }
}
