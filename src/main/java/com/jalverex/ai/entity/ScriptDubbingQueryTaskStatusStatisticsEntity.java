/*
 * Holds one task-status statistics result. The entity keeps a nested Data object in its data
 * field, and Data carries an id, several int counts and a list of exception ids, each read and
 * written through plain accessors. Nothing here derives or checks a value, so the counts stay
 * exactly as set.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class ScriptDubbingQueryTaskStatusStatisticsEntity extends BaseEntity {
    /**
     * Null until setData is called, so callers must check it before reading any count.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * An unset count reads as 0, which cannot be told apart from a real zero; nothing ties the
         * counts to totalNumber.
         */
        private int emptyTextNumber;
        /**
         * Null until set, and its size is not kept in step with exceptionNumber.
         */
        private List<Integer> exceptionIds;
        private int exceptionNumber;
        private int id;
        private int synthesizedNumber;
        private int totalNumber;
        private int unSynthesizedNumber;

        public int getEmptyTextNumber() {
            return emptyTextNumber;
        }

        public List<Integer> getExceptionIds() {
            return exceptionIds;
        }

        public int getExceptionNumber() {
            return exceptionNumber;
        }

        public int getId() {
            return id;
        }

        public int getSynthesizedNumber() {
            return synthesizedNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getUnSynthesizedNumber() {
            return unSynthesizedNumber;
        }

        public void setEmptyTextNumber(int emptyTextNumber) {
            this.emptyTextNumber = emptyTextNumber;
        }

        /**
         * Keeps the caller's list reference, not a copy, so later changes to that list show
         * through getExceptionIds.
         */
        public void setExceptionIds(List<Integer> exceptionIds) {
            this.exceptionIds = exceptionIds;
        }

        public void setExceptionNumber(int exceptionNumber) {
            this.exceptionNumber = exceptionNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSynthesizedNumber(int synthesizedNumber) {
            this.synthesizedNumber = synthesizedNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setUnSynthesizedNumber(int unSynthesizedNumber) {
            this.unSynthesizedNumber = unSynthesizedNumber;
        }
    }
}
