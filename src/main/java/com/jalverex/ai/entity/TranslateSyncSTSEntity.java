/*
 * Wraps a single Data object of four strings: source text, a task id, a target audio URL and
 * target text. Values are stored and returned unchanged, and Data stays null until setData is
 * called, so callers must check it before reading any field.
 */
package com.jalverex.ai.entity;

public class TranslateSyncSTSEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Each field is an independent string with no validation; any of them can be null if it was
     * never set.
     */
    public static class Data {

        private String sourceText;
        private String taskId;
        private String targetAudioUrl;
        private String targetText;

        public String getSourceText() {
            return sourceText;
        }

        public void setSourceText(String sourceText) {
            this.sourceText = sourceText;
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

        public String getTargetText() {
            return targetText;
        }

        public void setTargetText(String targetText) {
            this.targetText = targetText;
        }
    }
}
