/*
 * Holds a list of timbre label groups. The data field is a list of Data groups, each with an id,
 * names, a weight, a labelIds list and a labels list of Labels entries. Each Labels entry adds an
 * image URL, a weight, an orShow int and a selection flag. Every class implements Serializable, so
 * the lists can pass through Java serialization. Values are stored as given, with no ordering by
 * weight and no link kept between labelIds and labels.
 */
package com.jalverex.ai.entity;

import java.io.Serializable;
import java.util.List;

public class TimbreLibraryLabelEntity extends BaseEntity implements Serializable {

    /**
     * Null until set; the list order is whatever the setter received.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String labelGroupEnglishName;
        private int labelGroupId;
        private String labelGroupName;
        /**
         * Kept separately from labels, so adding a Labels entry does not add its id here, and the
         * reverse.
         */
        private List<Integer> labelIds;
        private List<Labels> labels;
        /**
         * The group weight is only stored; nothing here sorts groups or labels by it.
         */
        private int weight;

        public String getLabelGroupEnglishName() {
            return labelGroupEnglishName;
        }

        public int getLabelGroupId() {
            return labelGroupId;
        }

        public String getLabelGroupName() {
            return labelGroupName;
        }

        public List<Integer> getLabelIds() {
            return labelIds;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public int getWeight() {
            return weight;
        }

        public void setLabelGroupEnglishName(String labelGroupEnglishName) {
            this.labelGroupEnglishName = labelGroupEnglishName;
        }

        public void setLabelGroupId(int labelGroupId) {
            this.labelGroupId = labelGroupId;
        }

        public void setLabelGroupName(String labelGroupName) {
            this.labelGroupName = labelGroupName;
        }

        public void setLabelIds(List<Integer> labelIds) {
            this.labelIds = labelIds;
        }

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Declares no equals or hashCode, so collections compare Labels entries by identity.
         */
        public static class Labels implements Serializable {
            private String appLabelUrl;
            private String labelEnglishName;
            private int labelId;
            private String labelName;
            /**
             * Stored as an int with no check on its values.
             */
            private int orShow;
            private int weight;
            /**
             * Not transient, so the selection state travels with the label through Java
             * serialization; it starts false.
             */
            private boolean isSelect;

            public String getAppLabelUrl() {
                return appLabelUrl;
            }

            public String getLabelEnglishName() {
                return labelEnglishName;
            }

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public int getOrShow() {
                return orShow;
            }

            public int getWeight() {
                return weight;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setAppLabelUrl(String appLabelUrl) {
                this.appLabelUrl = appLabelUrl;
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

            public void setOrShow(int orShow) {
                this.orShow = orShow;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
