package com.jalverex.ai.entity;

/**
 * Account-API answer: {status, ...}. Status 0 is success.
 */
public class BaseAccountEntity {

    private int status;

    public int getStatus() {
        return status;
    }
}
