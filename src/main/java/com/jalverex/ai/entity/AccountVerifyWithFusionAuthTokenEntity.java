/*
 * Answer to a verification with a fusion auth token: the shared login user fields, plus a result
 * string telling whether the number passed.
 */
package com.jalverex.ai.entity;

public class AccountVerifyWithFusionAuthTokenEntity extends BaseAccountEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * verifyResult is "PASS" when the number was verified.
     */
    public static class Data extends AccountEmailLoginEntity.Data {
        private String verifyResult;

        public String getVerifyResult() {
            return verifyResult;
        }
    }
}
