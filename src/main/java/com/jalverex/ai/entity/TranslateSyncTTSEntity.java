/*
 * Wraps a single Data object of three strings: a language code, a task id and a target audio URL.
 * Nothing is computed or validated, and Data is null until setData is called, so callers must
 * check it before reading.
 */
package com.jalverex.ai.entity;

public class TranslateSyncTTSEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The three strings are stored as given; an unset one reads null.
     */
    public static class Data {

        private String languageCode;
        private String taskId;
        private String targetAudioUrl;

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTargetAudioUrl() {
            return targetAudioUrl;
        }

        public void setTargetAudioUrl(String targetAudioUrl) {
            this.targetAudioUrl = targetAudioUrl;
        }
    }
}
