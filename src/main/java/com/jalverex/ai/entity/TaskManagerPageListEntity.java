/*
 * Holds one page of task records. The entity's data field points to a Data page, whose records
 * list holds Records entries, and each entry may carry a nested TimbreLibrary. Paging numbers such
 * as current, pages, size and total are stored as given and never derived from the records list.
 * Every nested class implements Serializable, so the whole graph can go through Java serialization
 * as long as the lists it holds, including orders, are serializable too. Only errorCodeX carries a
 * Gson annotation, and each Records also holds a mutable selection flag next to the values it was
 * filled with.
 */
package com.jalverex.ai.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskManagerPageListEntity extends BaseEntity implements Serializable {
    /**
     * Null until setData is called; every read through getData must allow for that.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself because a Serializable outer class does not make its static
     * nested classes serializable; each level needs it for the graph to be written.
     */
    public static class Data implements Serializable{
        private int current;
        /**
         * Typed as a wildcard list, so elements come back as Object and need a cast; Java
         * serialization of this entity throws NotSerializableException unless the list and its
         * elements are serializable.
         */
        private List<?> orders;
        private int pages;
        /**
         * Null until set and possibly empty; its length need not match size or total.
         */
        private List<Records> records;
        private boolean searchCount;
        private int size;
        /**
         * total and pages are independent ints here, so whether more pages exist comes only from
         * comparing the stored current with the stored pages.
         */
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

        /**
         * Returns the stored reference, so callers iterating it must handle null and will see any
         * change made to that list elsewhere.
         */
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

        /**
         * Stores the given list without copying; later edits to that list change this page.
         */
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

        /**
         * One task entry. It declares no equals or hashCode, so list lookups such as contains or
         * indexOf match only the same instance, not an entry with equal fields.
         */
        public static class Records implements Serializable{

            private String avatarImageUrl;
            /**
             * createTime and updateTime are raw longs; no unit conversion or formatting happens
             * here.
             */
            private long createTime;
            /**
             * Unset int fields such as emotion, taskStatus and taskType read as 0, which looks the
             * same as a real 0.
             */
            private int emotion;
            /**
             * Gson reads and writes this field under the JSON key errorCode. Renaming the Java
             * field or its accessors leaves the wire name unchanged, while editing the annotation
             * changes it.
             */
            @SerializedName("errorCode")
            private int errorCodeX;
            private int id;
            private String imageUrl;
            /**
             * Selection flag that starts false; it is not transient, so Java serialization carries
             * it along with the task values.
             */
            private boolean isSelect;
            /**
             * Durations here are longs, while TextToSpeechEntity.Data.Speeches keeps its duration
             * as a double; casting a double into these fields truncates any fraction.
             */
            private long sourceAudioDuration;
            private String sourceAudioUrl;
            private String sourceLanguage;
            private String sourceText;
            private String sourceVideoUrl;
            /**
             * speedFactor and volume are floats with no range check; unset they read as 0.0f.
             */
            private float speedFactor;
            private boolean sync;
            private long targetAudioDuration;
            private String targetAudioUrl;
            private String targetLanguage;
            private String targetText;
            private String targetVideoUrl;
            /**
             * taskId is a String kept apart from the int id; the two are stored independently and
             * never checked against each other.
             */
            private String taskId;
            private String taskName;
            private int taskStatus;
            private int taskType;
            private String templateName;
            /**
             * Null unless set, so chained calls such as getTimbreLibrary().getTimbreName() throw
             * NullPointerException on a record without one.
             */
            private TimbreLibrary timbreLibrary;
            /**
             * Stored as its own int, not counted from timbreLibrary.
             */
            private int timbreNumber;
            private long updateTime;
            /**
             * userId is a String here, while TextToSpeechEntity.Data.userId is an int, so moving
             * it between the two needs a conversion.
             */
            private String userId;
            private long videoDuration;
            private String videoName;
            private boolean visitor;
            private float volume;
            private String webLanguage;

            public String getAvatarImageUrl() {
                return avatarImageUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getEmotion() {
                return emotion;
            }

            /**
             * Returns the value bound to the JSON key errorCode through the annotation on the
             * field.
             */
            public int getErrorCodeX() {
                return errorCodeX;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getSourceAudioDuration() {
                return sourceAudioDuration;
            }

            public String getSourceAudioUrl() {
                return sourceAudioUrl;
            }

            public String getSourceLanguage() {
                return sourceLanguage;
            }

            public String getSourceText() {
                return sourceText;
            }

            public String getSourceVideoUrl() {
                return sourceVideoUrl;
            }

            public float getSpeedFactor() {
                return speedFactor;
            }

            public long getTargetAudioDuration() {
                return targetAudioDuration;
            }

            public String getTargetAudioUrl() {
                return targetAudioUrl;
            }

            public String getTargetLanguage() {
                return targetLanguage;
            }

            public String getTargetText() {
                return targetText;
            }

            public String getTargetVideoUrl() {
                return targetVideoUrl;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public int getTaskType() {
                return taskType;
            }

            public String getTemplateName() {
                return templateName;
            }

            public TimbreLibrary getTimbreLibrary() {
                return timbreLibrary;
            }

            public int getTimbreNumber() {
                return timbreNumber;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public long getVideoDuration() {
                return videoDuration;
            }

            public String getVideoName() {
                return videoName;
            }

            public float getVolume() {
                return volume;
            }

            public String getWebLanguage() {
                return webLanguage;
            }

            /**
             * The field isSelect with accessors isSelect and setSelect follows the JavaBeans
             * pattern for a boolean property named select, so bean-based tools see select rather
             * than isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public boolean isSync() {
                return sync;
            }

            public boolean isVisitor() {
                return visitor;
            }

            public void setAvatarImageUrl(String avatarImageUrl) {
                this.avatarImageUrl = avatarImageUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setEmotion(int emotion) {
                this.emotion = emotion;
            }

            public void setErrorCodeX(int errorCodeX) {
                this.errorCodeX = errorCodeX;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * Only changes the flag; no other field or list reacts to it.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSourceAudioDuration(long sourceAudioDuration) {
                this.sourceAudioDuration = sourceAudioDuration;
            }

            public void setSourceAudioUrl(String sourceAudioUrl) {
                this.sourceAudioUrl = sourceAudioUrl;
            }

            public void setSourceLanguage(String sourceLanguage) {
                this.sourceLanguage = sourceLanguage;
            }

            public void setSourceText(String sourceText) {
                this.sourceText = sourceText;
            }

            public void setSourceVideoUrl(String sourceVideoUrl) {
                this.sourceVideoUrl = sourceVideoUrl;
            }

            public void setSpeedFactor(float speedFactor) {
                this.speedFactor = speedFactor;
            }

            public void setSync(boolean sync) {
                this.sync = sync;
            }

            public void setTargetAudioDuration(long targetAudioDuration) {
                this.targetAudioDuration = targetAudioDuration;
            }

            public void setTargetAudioUrl(String targetAudioUrl) {
                this.targetAudioUrl = targetAudioUrl;
            }

            public void setTargetLanguage(String targetLanguage) {
                this.targetLanguage = targetLanguage;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setTargetVideoUrl(String targetVideoUrl) {
                this.targetVideoUrl = targetVideoUrl;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setTimbreLibrary(TimbreLibrary timbreLibrary) {
                this.timbreLibrary = timbreLibrary;
            }

            public void setTimbreNumber(int timbreNumber) {
                this.timbreNumber = timbreNumber;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setVideoDuration(long videoDuration) {
                this.videoDuration = videoDuration;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVisitor(boolean visitor) {
                this.visitor = visitor;
            }

            public void setVolume(float volume) {
                this.volume = volume;
            }

            public void setWebLanguage(String webLanguage) {
                this.webLanguage = webLanguage;
            }

            /**
             * Nested timbre summary. Like Records, it declares no equals or hashCode, so two
             * instances with the same timbreId are still different objects to collections.
             */
            public static class TimbreLibrary implements Serializable{
                private String avatarUrl;
                private String timbreEnglishName;
                private int timbreId;
                private String timbreName;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getTimbreEnglishName() {
                    return timbreEnglishName;
                }

                public int getTimbreId() {
                    return timbreId;
                }

                public String getTimbreName() {
                    return timbreName;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public void setTimbreEnglishName(String timbreEnglishName) {
                    this.timbreEnglishName = timbreEnglishName;
                }

                public void setTimbreId(int timbreId) {
                    this.timbreId = timbreId;
                }

                public void setTimbreName(String timbreName) {
                    this.timbreName = timbreName;
                }
            }
        }
    }
}
