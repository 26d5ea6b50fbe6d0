/*
 * Answer to merging dubbing audio, returning the URL of the merged target audio in data.
 */
package com.jalverex.ai.entity;

public class ScriptDubbingMergeAudioEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String targetAudioUrl;

        public String getTargetAudioUrl() {
            return targetAudioUrl;
        }
    }
}
