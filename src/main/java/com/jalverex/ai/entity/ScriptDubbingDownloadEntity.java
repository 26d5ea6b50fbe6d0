/*
 * Answer to a dubbing download request, returning the URL the file is fetched from.
 */
package com.jalverex.ai.entity;

public class ScriptDubbingDownloadEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
