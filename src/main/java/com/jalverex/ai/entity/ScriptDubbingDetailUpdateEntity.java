/*
 * Answer to updating a dubbing detail, returning the stored source text in data.
 */
package com.jalverex.ai.entity;

public class ScriptDubbingDetailUpdateEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String sourceText;

        public String getSourceText() {
            return sourceText;
        }
    }
}
