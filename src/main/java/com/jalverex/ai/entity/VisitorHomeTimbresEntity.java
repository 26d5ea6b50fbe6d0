/*
 * Data-API answer listing voices for a visitor's home screen. Each voice has a numeric id, a name
 * and an English name, an avatar URL and a source audio URL. The fields are read-only after
 * parsing.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class VisitorHomeTimbresEntity extends BaseEntity {

    /**
     * Stays null when the answer carries no data, which is not the same as an empty list.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int timbreId;
        private String timbreName;
        private String timbreEnglishName;
        private String avatarUrl;
        private String sourceAudioUrl;

        public int getTimbreId() {
            return timbreId;
        }

        public String getTimbreName() {
            return timbreName;
        }

        public String getTimbreEnglishName() {
            return timbreEnglishName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getSourceAudioUrl() {
            return sourceAudioUrl;
        }
    }
}
