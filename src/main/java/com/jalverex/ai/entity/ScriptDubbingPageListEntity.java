/*
 * Data-API answer for one page of script dubbing tasks: the current page, the total page count and
 * records with id, name, status code, target audio URL and creation time.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class ScriptDubbingPageListEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * current is the returned page and pages the total, so more remain while current is below
         * pages.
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
            private int id;
            private String taskName;
            private int taskStatus;
            private String targetAudioUrl;
            private long createTime;

            public int getId() {
                return id;
            }

            public String getTaskName() {
                return taskName;
            }

            /**
             * taskName is the only field a record lets you change, so a name can be updated in
             * place after parsing.
             */
            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTargetAudioUrl() {
                return targetAudioUrl;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
