/*
 * Wraps a Data block under a BaseEntity parent. Data holds nine fields with the same names and
 * types as their counterparts in DubbingTaskEntity: characterId, createTime, emotion, id,
 * intervalTime, sort, speedFactor, synthesisStatus and volume. It has no text, language, duration
 * or audio URL fields, so building a full DubbingTaskEntity from it means filling those from
 * elsewhere.
 */
package com.jalverex.ai.entity;

public class ScriptDubbingDetailAddEntity extends BaseEntity{
    /**
     * Null until setData is called, and getData returns it unchanged.
     */
    private Data data;

    public static class Data{
        private int characterId;
        private long createTime;
        private int emotion;
        private int id;
        private double intervalTime;
        /**
         * sort, intervalTime, speedFactor and volume are doubles, matching DubbingTaskEntity, so
         * values copy across without conversion.
         */
        private double sort;
        private double speedFactor;
        private boolean synthesisStatus;

        public int getCharacterId() {
            return characterId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getEmotion() {
            return emotion;
        }

        public int getId() {
            return id;
        }

        public double getIntervalTime() {
            return intervalTime;
        }

        public double getSort() {
            return sort;
        }

        public double getSpeedFactor() {
            return speedFactor;
        }

        public double getVolume() {
            return volume;
        }

        public boolean isSynthesisStatus() {
            return synthesisStatus;
        }

        /**
         * volume is declared after the getters but is an ordinary field. It starts at 0.0 like the
         * other doubles.
         */
        private double volume;
        public void setCharacterId(int characterId) {
            this.characterId = characterId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEmotion(int emotion) {
            this.emotion = emotion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntervalTime(double intervalTime) {
            this.intervalTime = intervalTime;
        }

        public void setSort(double sort) {
            this.sort = sort;
        }

        public void setSpeedFactor(double speedFactor) {
            this.speedFactor = speedFactor;
        }

        public void setSynthesisStatus(boolean synthesisStatus) {
            this.synthesisStatus = synthesisStatus;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
