/*
 * Data-API answer carrying temporary credentials in data: a secret id and key, a session token and
 * a long time value. All of them are read through getters and none has a setter.
 */
package com.jalverex.ai.entity;

public class GetCredentialEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * currentTime is the credentials' expiry, passed on as their expiredTime.
     */
    public static class Data {
        private String secretId;
        private String secretKey;
        private String sessionToken;
        private long currentTime;

        public String getSecretId() {
            return secretId;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public long getCurrentTime() {
            return currentTime;
        }
    }
}
