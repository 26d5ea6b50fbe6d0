/*
 * Account-API answer whose token sits beside the status, not inside data.
 */
package com.jalverex.ai.entity;

public class AccountGetFusionAuthTokenEntity extends BaseAccountEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
