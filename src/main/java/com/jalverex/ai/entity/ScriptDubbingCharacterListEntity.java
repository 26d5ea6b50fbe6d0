/*
 * Carries a list of character entries under a BaseEntity parent, with Serializable on both the
 * wrapper and each entry. Each Data entry has an id, character and voice names, a timbre name and
 * its English form, an avatar URL, an int common and a used flag. All members are plain getters
 * and setters with no logic.
 */
package com.jalverex.ai.entity;

import java.io.Serializable;
import java.util.List;

public class ScriptDubbingCharacterListEntity extends BaseEntity implements Serializable {
    /**
     * Null until setData is called. getData returns the list itself, so callers must handle null
     * and an empty list, and edits to the returned list change this entity.
     */
    private List<Data> data;

    /**
     * Data is Serializable on its own, so a single character can be handed on without the wrapper.
     */
    public static class Data implements Serializable{
        private String avatarUrl;
        private String characterName;
        /**
         * common is an int code, the same type as common in DubbingSelectVoiceEntity.
         */
        private int common;
        private int id;
        private String timbreEnglishName;
        /**
         * timbreName is a String here, while DubbingSelectVoiceEntity stores an int under the same
         * name. Convert before moving values between the two.
         */
        private String timbreName;
        /**
         * Reads false until set. Its getter is isUsed, following the boolean naming style.
         */
        private boolean used;
        private String voiceName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCharacterName() {
            return characterName;
        }

        public int getCommon() {
            return common;
        }

        public int getId() {
            return id;
        }

        public String getTimbreEnglishName() {
            return timbreEnglishName;
        }

        public String getTimbreName() {
            return timbreName;
        }

        public boolean isUsed() {
            return used;
        }

        public String getVoiceName() {
            return voiceName;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCharacterName(String characterName) {
            this.characterName = characterName;
        }

        public void setCommon(int common) {
            this.common = common;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTimbreEnglishName(String timbreEnglishName) {
            this.timbreEnglishName = timbreEnglishName;
        }

        public void setTimbreName(String timbreName) {
            this.timbreName = timbreName;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public void setVoiceName(String voiceName) {
            this.voiceName = voiceName;
        }
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
