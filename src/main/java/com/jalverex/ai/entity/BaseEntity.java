package com.jalverex.ai.entity;

import java.io.Serializable;

/**
 * Data-API answer: {code, message, data}. Code 0 is success.
 */
public class BaseEntity implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
