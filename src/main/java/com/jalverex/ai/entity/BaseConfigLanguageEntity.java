/*
 * Data-API answer listing languages, each with a code, a native name and an English name. Each
 * entry also has a selection flag that the client sets itself.
 */
package com.jalverex.ai.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BaseConfigLanguageEntity extends BaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * select is the list's own pick, not sent by the server.
     */
    public static class Data {
        /**
         * Filled from the JSON key "code" because of SerializedName, even though the Java field is
         * named codeX.
         */
        @SerializedName("code")
        private String codeX;
        private String name;
        private String englishName;
        /**
         * Reads as false after parsing, so no entry starts selected until setSelect is called.
         */
        private boolean select;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
