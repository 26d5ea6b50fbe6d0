/*
 * Carries a paged result: Data holds paging counters (current, pages, size, total, searchCount,
 * orders) beside a list of Records, and each Records holds its own list of TimbreLabels. Every
 * value is a plain field set and read through accessors, and nothing here computes, checks or
 * links any of them. Records alone overrides equals and hashCode, so calls such as contains,
 * indexOf or remove on the records list match records by field values rather than identity, and
 * the selection flag counts in that match.
 */
package com.jalverex.ai.entity;

import java.util.List;
import java.util.Objects;

public class TimbreLibraryMixedPageListEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The paging numbers are stored exactly as given: nothing ties pages to total and size, so a
     * caller expecting 3 pages for total 25 at size 10 gets whatever value was set, and unset ints
     * read 0.
     */
    public static class Data {

        private int current;
        private int pages;
        /**
         * Null until setRecords is called, so guard it before iterating; an empty list and an
         * unset list are different cases here.
         */
        private List<Records> records;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * The wildcard element type means items can be read only as Object, so any cast to a
         * concrete type is unchecked at compile time and can fail at runtime.
         */
        private List<?> orders;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public static class Records {

            private int common;
            private int timbreId;
            private String timbreName;
            private String timbreEnglishName;
            private List<TimbreLabels> timbreLabels;
            private String sourceAudioUrl;
            private String avatarUrl;
            private String voiceName;

            /**
             * Hashes the same eight fields that equals compares, so equal records always hash
             * alike; voiceName is in neither, so two records that differ only in voiceName are
             * equal and share a hash.
             */
            @Override
            public int hashCode() {
                return Objects.hash(timbreName, timbreId, timbreEnglishName, timbreLabels, sourceAudioUrl, avatarUrl, common, isSelect);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Records records = (Records) o;
                // timbreLabels is compared with List.equals, which calls equals on each element
                // pair; TimbreLabels keeps Object's identity equals, so two separately built label
                // lists with identical contents compare unequal, and so do the records holding
                // them.
                return timbreId == records.timbreId && common == records.common && isSelect == records.isSelect && Objects.equals(timbreName, records.timbreName) && Objects.equals(timbreEnglishName, records.timbreEnglishName) && Objects.equals(timbreLabels, records.timbreLabels) && Objects.equals(sourceAudioUrl, records.sourceAudioUrl) && Objects.equals(avatarUrl, records.avatarUrl);
            }

            /**
             * Part of both equals and hashCode, so flipping selection changes a record's hash;
             * toggle it only on records not held in a HashSet or as a HashMap key, or later
             * lookups there will miss them.
             */
            private boolean isSelect;


            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getCommon() {
                return common;
            }

            public void setCommon(int common) {
                this.common = common;
            }

            public int getTimbreId() {
                return timbreId;
            }

            public void setTimbreId(int timbreId) {
                this.timbreId = timbreId;
            }

            public String getTimbreName() {
                return timbreName;
            }

            public void setTimbreName(String timbreName) {
                this.timbreName = timbreName;
            }

            public List<TimbreLabels> getTimbreLabels() {
                return timbreLabels;
            }

            public void setTimbreLabels(List<TimbreLabels> timbreLabels) {
                this.timbreLabels = timbreLabels;
            }

            public String getSourceAudioUrl() {
                return sourceAudioUrl;
            }

            public void setSourceAudioUrl(String sourceAudioUrl) {
                this.sourceAudioUrl = sourceAudioUrl;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getTimbreEnglishName() {
                return timbreEnglishName;
            }

            public void setTimbreEnglishName(String timbreEnglishName) {
                this.timbreEnglishName = timbreEnglishName;
            }

            public String getVoiceName() {
                return voiceName;
            }

            public void setVoiceName(String voiceName) {
                this.voiceName = voiceName;
            }

            /**
             * Uses Object's identity equals and hashCode, and Records compares its label lists
             * through these.
             */
            public static class TimbreLabels {

                private int labelId;
                private String labelName;
                private String labelEnglishName;

                public int getLabelId() {
                    return labelId;
                }

                public void setLabelId(int labelId) {
                    this.labelId = labelId;
                }

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public String getLabelEnglishName() {
                    return labelEnglishName;
                }

                public void setLabelEnglishName(String labelEnglishName) {
                    this.labelEnglishName = labelEnglishName;
                }
            }
        }
    }
}
