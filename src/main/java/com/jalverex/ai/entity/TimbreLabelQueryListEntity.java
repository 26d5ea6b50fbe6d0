/*
 * Holds a list of label groups. The data field is a list of Data groups, each with an id, two
 * names and a labels list of Labels entries; each entry carries an id, two names and a selection
 * flag. Nothing here sorts, filters or links groups to labels beyond the nesting itself.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class TimbreLabelQueryListEntity extends BaseEntity{
    /**
     * Null until set; each element is one group, and duplicates are not removed.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data{
        private String labelGroupEnglishName;
        private int labelGroupId;
        private String labelGroupName;
        /**
         * Null until set, so code walking groups and then labels must check both levels.
         */
        private List<Labels> labels;

        public String getLabelGroupEnglishName() {
            return labelGroupEnglishName;
        }

        public int getLabelGroupId() {
            return labelGroupId;
        }

        public String getLabelGroupName() {
            return labelGroupName;
        }

        public List<Labels> getLabels() {
            return labels;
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

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

        /**
         * Has no declared constructor, so the default one leaves every field at null, 0 or false
         * until set.
         */
        public static class Labels{
            private String labelEnglishName;
            private int labelId;
            private String labelName;
            /**
             * Starts false and changes only through setSelect; nothing ties it to the other label
             * values.
             */
            private boolean isSelect;
            public String getLabelEnglishName() {
                return labelEnglishName;
            }

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public boolean isSelect() {
                return isSelect;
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

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
