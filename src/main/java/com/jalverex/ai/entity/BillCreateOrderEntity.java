/*
 * Data-API answer to creating a bill order: the new order's id and the URL where it is paid.
 */
package com.jalverex.ai.entity;

public class BillCreateOrderEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String orderId;
        private String payUrl;

        public String getOrderId() {
            return orderId;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }
}
