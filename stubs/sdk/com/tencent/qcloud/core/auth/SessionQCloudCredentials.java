// Stand-in for the Tencent Cloud core SDK: temporary credentials with their session token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials extends QCloudLifecycleCredentials {
    private final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        super(secretId, secretKey, beginTime, expiredTime);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
