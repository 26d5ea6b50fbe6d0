/*
 * Carries a Data block of seventeen int settings under a BaseEntity parent, reached through
 * getData and setData. Eleven fields end in Point and six end in Unit. Every Unit field has a
 * Point field with the same prefix, but five Point fields (dynamicScaling, lipSync, subtitle,
 * timbreClone, videoTextRemoval) have no Unit partner. Nothing here combines the numbers. Callers
 * read them and do any arithmetic themselves.
 */
package com.jalverex.ai.entity;

public class BillPointConsumeDeductRuleEntity extends BaseEntity {
    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers must check
     * for null before reading any rule.
     */
    private Data data;

    /**
     * Each field is a plain int with a getter and a setter and no validation, so a field that was
     * never set reads as 0 and a negative value is stored as given.
     */
    public static class Data{
        /**
         * Paired with avatarVideoUnit below. Code that uses one of the pair usually needs both,
         * since neither alone is changed when the other is set.
         */
        private int avatarVideoPoint;
        private int avatarVideoUnit;
        /**
         * dynamicScalingPoint and lipSyncPoint have no matching Unit field, so any per-unit
         * reckoning for them cannot come from this class.
         */
        private int dynamicScalingPoint;
        private int lipSyncPoint;
        /**
         * The stsPoint and stsUnit pair works the same way as the avatarVideo pair, and so do the
         * ttsPoint and ttsUnit fields below.
         */
        private int stsPoint;
        private int stsUnit;
        private int subtitlePoint;
        private int timbreClonePoint;
        private int timbreSeparatePoint;
        private int timbreSeparateUnit;
        private int ttsPoint;
        private int ttsUnit;
        /**
         * videoTextRemovalPoint and videoTextRemovalToolPoint are separate values, and only the
         * Tool variant has a Unit partner (videoTextRemovalToolUnit). Do not swap the two when
         * reading or writing.
         */
        private int videoTextRemovalPoint;
        private int videoTextRemovalToolPoint;
        private int videoTextRemovalToolUnit;
        private int videoTranslatePoint;
        private int videoTranslateUnit;

        public int getAvatarVideoPoint() {
            return avatarVideoPoint;
        }

        public int getAvatarVideoUnit() {
            return avatarVideoUnit;
        }

        public int getDynamicScalingPoint() {
            return dynamicScalingPoint;
        }

        public int getLipSyncPoint() {
            return lipSyncPoint;
        }

        public int getStsPoint() {
            return stsPoint;
        }

        public int getStsUnit() {
            return stsUnit;
        }

        public int getSubtitlePoint() {
            return subtitlePoint;
        }

        public int getTimbreClonePoint() {
            return timbreClonePoint;
        }

        public int getTimbreSeparatePoint() {
            return timbreSeparatePoint;
        }

        public int getTimbreSeparateUnit() {
            return timbreSeparateUnit;
        }

        public int getTtsPoint() {
            return ttsPoint;
        }

        public int getTtsUnit() {
            return ttsUnit;
        }

        public int getVideoTextRemovalPoint() {
            return videoTextRemovalPoint;
        }

        public int getVideoTextRemovalToolPoint() {
            return videoTextRemovalToolPoint;
        }

        public int getVideoTextRemovalToolUnit() {
            return videoTextRemovalToolUnit;
        }

        public int getVideoTranslatePoint() {
            return videoTranslatePoint;
        }

        public int getVideoTranslateUnit() {
            return videoTranslateUnit;
        }

        /**
         * Setters only assign. Changing one field of a Point/Unit pair leaves its partner
         * unchanged.
         */
        public void setAvatarVideoPoint(int avatarVideoPoint) {
            this.avatarVideoPoint = avatarVideoPoint;
        }

        public void setAvatarVideoUnit(int avatarVideoUnit) {
            this.avatarVideoUnit = avatarVideoUnit;
        }

        public void setDynamicScalingPoint(int dynamicScalingPoint) {
            this.dynamicScalingPoint = dynamicScalingPoint;
        }

        public void setLipSyncPoint(int lipSyncPoint) {
            this.lipSyncPoint = lipSyncPoint;
        }

        public void setStsPoint(int stsPoint) {
            this.stsPoint = stsPoint;
        }

        public void setStsUnit(int stsUnit) {
            this.stsUnit = stsUnit;
        }

        public void setSubtitlePoint(int subtitlePoint) {
            this.subtitlePoint = subtitlePoint;
        }

        public void setTimbreClonePoint(int timbreClonePoint) {
            this.timbreClonePoint = timbreClonePoint;
        }

        public void setTimbreSeparatePoint(int timbreSeparatePoint) {
            this.timbreSeparatePoint = timbreSeparatePoint;
        }

        public void setTimbreSeparateUnit(int timbreSeparateUnit) {
            this.timbreSeparateUnit = timbreSeparateUnit;
        }

        public void setTtsPoint(int ttsPoint) {
            this.ttsPoint = ttsPoint;
        }

        public void setTtsUnit(int ttsUnit) {
            this.ttsUnit = ttsUnit;
        }

        public void setVideoTextRemovalPoint(int videoTextRemovalPoint) {
            this.videoTextRemovalPoint = videoTextRemovalPoint;
        }

        public void setVideoTextRemovalToolPoint(int videoTextRemovalToolPoint) {
            this.videoTextRemovalToolPoint = videoTextRemovalToolPoint;
        }

        public void setVideoTextRemovalToolUnit(int videoTextRemovalToolUnit) {
            this.videoTextRemovalToolUnit = videoTextRemovalToolUnit;
        }

        public void setVideoTranslatePoint(int videoTranslatePoint) {
            this.videoTranslatePoint = videoTranslatePoint;
        }

        public void setVideoTranslateUnit(int videoTranslateUnit) {
            this.videoTranslateUnit = videoTranslateUnit;
        }
    }

    /**
     * Returns the shared Data instance itself rather than a copy, so setters called on the result
     * change this entity's rules.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
