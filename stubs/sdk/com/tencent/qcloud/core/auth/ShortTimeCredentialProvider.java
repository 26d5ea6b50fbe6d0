// Stand-in for the Tencent Cloud core SDK: a fixed key pair, valid for a given time from each request.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long durationMillis;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long durationMillis) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.durationMillis = durationMillis;
    }

    @Override
    public QCloudLifecycleCredentials getCredentials() {
        long now = System.currentTimeMillis() / 1000;
        return new QCloudLifecycleCredentials(secretId, secretKey, now, now + durationMillis / 1000);
    }
}
