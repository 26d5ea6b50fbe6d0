/*
 * Holds one page of timbre records. The data field points to a Data page with the same paging
 * fields as TaskManagerPageListEntity.Data, and its records list holds Records entries that each
 * carry a list of TimbreLabels. Records is the only nested class among these entities with value
 * equality: equals and hashCode compare and hash every field except the selection flag. All nested
 * classes implement Serializable, so the graph can be Java-serialized when the lists it holds are
 * serializable.
 */
package com.jalverex.ai.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TimbreLibraryEntity extends BaseEntity implements Serializable {
    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A separate class from TaskManagerPageListEntity.Data despite matching paging fields, so
     * neither can be used in place of the other.
     */
    public static class Data implements Serializable {
        private int current;
        /**
         * Wildcard list: elements come back as Object, and Java serialization fails with
         * NotSerializableException unless the list and its elements are serializable.
         */
        private List<?> orders;
        private int pages;
        /**
         * Null until set and possibly empty; its length need not equal size or total.
         */
        private List<Records> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<Records> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class Records implements Serializable {

            private String avatarUrl;
            /**
             * common, deleteFlag, errorCode, gender and timbreStatus are plain ints with no range
             * check; unset they read as 0.
             */
            private int common;
            private int deleteFlag;
            private int errorCode;
            private int gender;
            private boolean isSelect;
            private String language;
            /**
             * like and likeNumber are set independently, so flipping like does not change
             * likeNumber.
             */
            private boolean like;
            private int likeNumber;
            private String sourceAudioUrl;
            private String timbreEnglishName;
            private int timbreId;
            private List<TimbreLabels> timbreLabels;
            private String timbreName;
            private int timbreStatus;
            private int useNumber;
            private String vocalAudioUrl;
            private String voiceName;

            // Selection state is deliberately left out of the comparison
            @Override
            public boolean equals(Object o) {
                // The same instance is always equal, which also skips the field comparisons.
                if (this == o) return true;
                // Using getClass rather than instanceof means a subclass instance never equals a
                // plain Records, which keeps equals symmetric.
                if (o == null || getClass() != o.getClass()) return false;
                Records records = (Records) o;
                // Compares the remaining fields one by one, with Objects.equals treating two nulls
                // as equal. For example, two records alike except for likeNumber 3 versus 4 are
                // unequal. timbreLabels goes through List.equals, which calls each element's
                // equals; TimbreLabels declares none, so non-empty label lists match only when
                // they hold the very same instances.
                return timbreId == records.timbreId && common == records.common && timbreStatus == records.timbreStatus && gender == records.gender && errorCode == records.errorCode && deleteFlag == records.deleteFlag && likeNumber == records.likeNumber && useNumber == records.useNumber && like == records.like && Objects.equals(timbreName, records.timbreName) && Objects.equals(timbreEnglishName, records.timbreEnglishName) && Objects.equals(voiceName, records.voiceName) && Objects.equals(sourceAudioUrl, records.sourceAudioUrl) && Objects.equals(vocalAudioUrl, records.vocalAudioUrl) && Objects.equals(avatarUrl, records.avatarUrl) && Objects.equals(language, records.language) && Objects.equals(timbreLabels, records.timbreLabels);
            }

            /**
             * Hashes exactly the fields that equals compares, so equal records always hash alike.
             * Changing any of those fields, including the timbreLabels list, while a record is in
             * a HashSet or is a HashMap key leaves it stored under its old hash.
             */
            @Override
            public int hashCode() {
                // Objects.hash boxes these values into an array and hashes it, with a null field
                // contributing 0.
                return Objects.hash(timbreId, common, timbreStatus, gender, errorCode, deleteFlag, likeNumber, useNumber, like, timbreName, timbreEnglishName, voiceName, sourceAudioUrl, vocalAudioUrl, avatarUrl, language, timbreLabels);
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getCommon() {
                return common;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public int getErrorCode() {
                return errorCode;
            }

            public int getGender() {
                return gender;
            }

            public String getLanguage() {
                return language;
            }

            public int getLikeNumber() {
                return likeNumber;
            }

            public String getSourceAudioUrl() {
                return sourceAudioUrl;
            }

            public String getTimbreEnglishName() {
                return timbreEnglishName;
            }

            public int getTimbreId() {
                return timbreId;
            }

            /**
             * Returns the stored list itself; changes made through it feed into equals and
             * hashCode.
             */
            public List<TimbreLabels> getTimbreLabels() {
                return timbreLabels;
            }

            public String getTimbreName() {
                return timbreName;
            }

            public int getTimbreStatus() {
                return timbreStatus;
            }

            public int getUseNumber() {
                return useNumber;
            }

            public String getVocalAudioUrl() {
                return vocalAudioUrl;
            }

            public String getVoiceName() {
                return voiceName;
            }

            public boolean isLike() {
                return like;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setCommon(int common) {
                this.common = common;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setErrorCode(int errorCode) {
                this.errorCode = errorCode;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setLike(boolean like) {
                this.like = like;
            }

            public void setLikeNumber(int likeNumber) {
                this.likeNumber = likeNumber;
            }

            /**
             * Touches no field that equals or hashCode reads, so it can run while the record sits
             * in a hash-based collection without moving its bucket.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSourceAudioUrl(String sourceAudioUrl) {
                this.sourceAudioUrl = sourceAudioUrl;
            }

            public void setTimbreEnglishName(String timbreEnglishName) {
                this.timbreEnglishName = timbreEnglishName;
            }

            public void setTimbreId(int timbreId) {
                this.timbreId = timbreId;
            }

            /**
             * Stores the list reference without copying; later edits to that list alter this
             * record's hash and equality.
             */
            public void setTimbreLabels(List<TimbreLabels> timbreLabels) {
                this.timbreLabels = timbreLabels;
            }

            public void setTimbreName(String timbreName) {
                this.timbreName = timbreName;
            }

            public void setTimbreStatus(int timbreStatus) {
                this.timbreStatus = timbreStatus;
            }

            public void setUseNumber(int useNumber) {
                this.useNumber = useNumber;
            }

            public void setVocalAudioUrl(String vocalAudioUrl) {
                this.vocalAudioUrl = vocalAudioUrl;
            }

            public void setVoiceName(String voiceName) {
                this.voiceName = voiceName;
            }

            /**
             * Declares no equals or hashCode, so each instance equals only itself; this makes the
             * label-list comparison in Records identity-based.
             */
            public static class TimbreLabels implements Serializable {
                private String labelEnglishName;
                private int labelId;
                private String labelName;

                public String getLabelEnglishName() {
                    return labelEnglishName;
                }

                public int getLabelId() {
                    return labelId;
                }

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelEnglishName(String labelEnglishName) {
                    this.labelEnglishName = labelEnglishName;
                }

                public void setLabelId(int labelId) {
                    this.labelId = labelId;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }
            }
        }
    }
}
