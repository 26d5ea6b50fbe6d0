/*
 * Data-API answer to an avatar image check, with a numeric error code inside data.
 */
package com.jalverex.ai.entity;

public class AvatarVideoImageCheckEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Reads as 0 when the answer leaves it out.
         */
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }
}
