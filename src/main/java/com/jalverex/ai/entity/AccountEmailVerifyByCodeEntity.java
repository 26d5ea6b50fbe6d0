/*
 * Account-API answer to verifying an email code: the status plus only the user id and token, not
 * the full login profile.
 */
package com.jalverex.ai.entity;

public class AccountEmailVerifyByCodeEntity extends BaseAccountEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String uid;
        private String token;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}
