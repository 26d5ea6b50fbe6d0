/*
 * Phone verify login answer whose Data reuses the email login's user fields unchanged.
 */
package com.jalverex.ai.entity;

public class AccountPhoneVerifyLoginEntity extends BaseAccountEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends AccountEmailLoginEntity.Data {
    }
}
