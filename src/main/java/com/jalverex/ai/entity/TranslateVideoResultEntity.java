/*
 * Carries a video result that can travel through Java serialization: the outer class, Data and
 * VideoRecordDetails all implement Serializable, so the whole graph from the outer object down to
 * each segment serializes together. Data holds flags, an int status, a user id, several URL and
 * name strings and a list of per-segment details, each pairing start and end times with source and
 * target text and audio. The classes only store values; nothing validates or derives any field.
 */
package com.jalverex.ai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to read back
 * with InvalidClassException.
 */
public class TranslateVideoResultEntity extends BaseEntity implements Serializable {

    /**
     * Public as well as reachable through getData and setData, so other code may assign it
     * directly, bypassing the setter.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: serializing the outer object walks into this field, and a
     * non-serializable type here would throw NotSerializableException.
     */
    public static class Data implements Serializable {

        private boolean lipSync;
        private boolean dynamicScaling;
        private int subtitle;
        private int userId;
        private String sourceThumbnailUrl;
        private String languageCode;
        private String targetVideoFrameUrl;
        private String taskId;
        /**
         * targetVideo and targetVideoUrl are separate fields, so setting one leaves the other
         * unchanged.
         */
        private String targetVideo;
        private String targetVideoUrl;
        private String targetAudio;
        private boolean textRemoval;
        /**
         * Held as a raw int; this class gives its values no meaning and checks no range.
         */
        private int taskStatus;
        private String targetAudioUrl;
        /**
         * Serialized with Data, so the List instance set here must itself be serializable, as
         * ArrayList is; null is allowed and comes back null after a round trip.
         */
        private List<VideoRecordDetails> videoRecordDetails;

        public boolean isLipSync() {
            return lipSync;
        }

        public void setLipSync(boolean lipSync) {
            this.lipSync = lipSync;
        }

        public boolean isDynamicScaling() {
            return dynamicScaling;
        }

        public void setDynamicScaling(boolean dynamicScaling) {
            this.dynamicScaling = dynamicScaling;
        }

        public int getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(int subtitle) {
            this.subtitle = subtitle;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getSourceThumbnailUrl() {
            return sourceThumbnailUrl;
        }

        public void setSourceThumbnailUrl(String sourceThumbnailUrl) {
            this.sourceThumbnailUrl = sourceThumbnailUrl;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getTargetVideoFrameUrl() {
            return targetVideoFrameUrl;
        }

        public void setTargetVideoFrameUrl(String targetVideoFrameUrl) {
            this.targetVideoFrameUrl = targetVideoFrameUrl;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTargetVideo() {
            return targetVideo;
        }

        public void setTargetVideo(String targetVideo) {
            this.targetVideo = targetVideo;
        }

        public String getTargetVideoUrl() {
            return targetVideoUrl;
        }

        public void setTargetVideoUrl(String targetVideoUrl) {
            this.targetVideoUrl = targetVideoUrl;
        }

        public String getTargetAudio() {
            return targetAudio;
        }

        public void setTargetAudio(String targetAudio) {
            this.targetAudio = targetAudio;
        }

        public boolean isTextRemoval() {
            return textRemoval;
        }

        public void setTextRemoval(boolean textRemoval) {
            this.textRemoval = textRemoval;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTargetAudioUrl() {
            return targetAudioUrl;
        }

        public void setTargetAudioUrl(String targetAudioUrl) {
            this.targetAudioUrl = targetAudioUrl;
        }

        public List<VideoRecordDetails> getVideoRecordDetails() {
            return videoRecordDetails;
        }

        public void setVideoRecordDetails(List<VideoRecordDetails> videoRecordDetails) {
            this.videoRecordDetails = videoRecordDetails;
        }

        /**
         * One timed segment, serialized as part of the list in Data; it pairs source and target
         * text with their audio URLs and the numbers of a speaker and a timbre.
         */
        public static class VideoRecordDetails implements Serializable {

            /**
             * startTime and endTime are doubles stored as given, with no check that the start is
             * not after the end.
             */
            private double startTime;
            private double endTime;
            private int timbreNumber;
            private int speaker;
            private String sourceAudioUrl;
            private String sourceText;
            private String targetText;
            private String targetAudioUrl;

            public double getStartTime() {
                return startTime;
            }

            public void setStartTime(double startTime) {
                this.startTime = startTime;
            }

            public double getEndTime() {
                return endTime;
            }

            public void setEndTime(double endTime) {
                this.endTime = endTime;
            }

            public int getTimbreNumber() {
                return timbreNumber;
            }

            public void setTimbreNumber(int timbreNumber) {
                this.timbreNumber = timbreNumber;
            }

            public int getSpeaker() {
                return speaker;
            }

            public void setSpeaker(int speaker) {
                this.speaker = speaker;
            }

            public String getSourceAudioUrl() {
                return sourceAudioUrl;
            }

            public void setSourceAudioUrl(String sourceAudioUrl) {
                this.sourceAudioUrl = sourceAudioUrl;
            }

            public String getSourceText() {
                return sourceText;
            }

            public void setSourceText(String sourceText) {
                this.sourceText = sourceText;
            }

            public String getTargetText() {
                return targetText;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public String getTargetAudioUrl() {
                return targetAudioUrl;
            }

            public void setTargetAudioUrl(String targetAudioUrl) {
                this.targetAudioUrl = targetAudioUrl;
            }
        }
    }
}
