/*
 * Answer to a speech-to-speech request: the URL of the converted audio and the id of the task that
 * made it.
 */
package com.jalverex.ai.entity;

public class SpeechToSpeechEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String targetAudioUrl;
        private String taskId;

        public String getTargetAudioUrl() {
            return targetAudioUrl;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
