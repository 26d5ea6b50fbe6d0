/*
 * Holds one text-to-speech result. The data field points to a Data object with the languages, task
 * id, user id and target audio URL, plus a list of Speeches entries that each pair a URL with a
 * duration. Every value is stored and returned unchanged, with no checks or derived fields.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class TextToSpeechEntity extends BaseEntity{
    /**
     * Null until setData is called, so readers must check it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        private String sourceLanguage;
        /**
         * Null until set; list order stays exactly as given, with no sorting by duration or URL.
         */
        private List<Speeches> speeches;
        private String targetAudioUrl;
        private String targetLanguage;
        private String taskId;
        /**
         * An int here, whereas TaskManagerPageListEntity.Data.Records stores userId as a String.
         */
        private int userId;

        public String getSourceLanguage() {
            return sourceLanguage;
        }

        public List<Speeches> getSpeeches() {
            return speeches;
        }

        public String getTargetAudioUrl() {
            return targetAudioUrl;
        }

        public String getTargetLanguage() {
            return targetLanguage;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getUserId() {
            return userId;
        }

        public void setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
        }

        public void setSpeeches(List<Speeches> speeches) {
            this.speeches = speeches;
        }

        public void setTargetAudioUrl(String targetAudioUrl) {
            this.targetAudioUrl = targetAudioUrl;
        }

        public void setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public static class Speeches{
            /**
             * Stored as a double with no unit stated here; an unset entry reads 0.0.
             */
            private double duration;
            private String url;

            public double getDuration() {
                return duration;
            }

            public String getUrl() {
                return url;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
