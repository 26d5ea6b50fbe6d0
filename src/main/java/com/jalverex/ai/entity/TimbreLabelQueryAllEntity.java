package com.jalverex.ai.entity;

import java.util.List;

public class TimbreLabelQueryAllEntity extends BaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * select is the list's own pick, not sent by the server.
     */
    public static class Data {
        private int labelId;
        private String labelName;
        private String labelEnglishName;
        private boolean select;

        public Data() {
        }

        /**
         * A local entry such as "all": the one name stands in both languages.
         */
        public Data(int labelId, String name, boolean select) {
            this.labelId = labelId;
            this.labelName = name;
            this.labelEnglishName = name;
            this.select = select;
        }

        public int getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelEnglishName() {
            return labelEnglishName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
