/*
 * Data-API answer for one page of order history: the page number, the total page count and that
 * page's order records. Each record holds the order id, combo id, date type, order status, payment
 * type, creation time, currency code and actual price. Every field is read-only after parsing.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class BillOrderPageListEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * current is the page that came back and pages is the total, so more pages remain while
         * current is below pages.
         */
        private int current;
        private int pages;
        private List<Records> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<Records> getRecords() {
            return records;
        }

        public static class Records {
            private String orderId;
            private int comboId;
            private int dateType;
            private int orderStatus;
            private int payType;
            private long createTime;
            private int currency;
            /**
             * A double cannot hold decimal fractions such as 0.1 exactly, so format this value
             * before showing it.
             */
            private double comboActualPrice;

            public String getOrderId() {
                return orderId;
            }

            public int getComboId() {
                return comboId;
            }

            public int getDateType() {
                return dateType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getPayType() {
                return payType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCurrency() {
                return currency;
            }

            public double getComboActualPrice() {
                return comboActualPrice;
            }
        }
    }
}
