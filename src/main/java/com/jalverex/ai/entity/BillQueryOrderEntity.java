/*
 * Data-API answer to an order query, carrying only the order status code.
 */
package com.jalverex.ai.entity;

public class BillQueryOrderEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int orderStatus;

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
