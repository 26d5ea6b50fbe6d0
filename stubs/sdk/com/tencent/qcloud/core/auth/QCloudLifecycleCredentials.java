// Stand-in for the Tencent Cloud core SDK: a key pair valid from one time to another (seconds).
package com.tencent.qcloud.core.auth;

public class QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final long beginTime;
    private final long expiredTime;

    public QCloudLifecycleCredentials(String secretId, String secretKey, long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.beginTime = beginTime;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getKeyTime() {
        return beginTime + ";" + expiredTime;
    }

    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
