/*
 * Wraps one page of records in a Data block under a BaseEntity parent. Data holds the paging
 * counters current, pages, size and total, plus a list of Records. Each record carries a status, a
 * long createTime, a point amount, a String taskId, an int taskType and an int userId. The class
 * never relates the counters to each other or to the list length.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class BillPointConsumePageListEntity extends BaseEntity{
    /**
     * Null until setData is called. getData returns it as is.
     */
    private Data data;

    /**
     * current, pages, size and total are stored as received. For example, a page with size 10 and
     * total 25 could report pages 3, but nothing here computes or checks that.
     */
    public static class Data{
        private int current;
        private int pages;
        /**
         * Can be null or shorter than size, for example on the last page. Callers must check
         * before iterating.
         */
        private List<Records> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<Records> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Each record is a plain holder. Its int fields read 0 and its taskId reads null when they
         * are absent.
         */
        public static class Records{
            private int consumeStatus;
            /**
             * createTime is a long while the other numbers are ints, so it can hold values larger
             * than the int range.
             */
            private long createTime;
            private int point;
            /**
             * taskId is a String, not an int like taskType and userId, so it is compared with
             * equals, not ==.
             */
            private String taskId;
            private int taskType;
            private int userId;

            public int getConsumeStatus() {
                return consumeStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getPoint() {
                return point;
            }

            public String getTaskId() {
                return taskId;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getUserId() {
                return userId;
            }

            public void setConsumeStatus(int consumeStatus) {
                this.consumeStatus = consumeStatus;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
