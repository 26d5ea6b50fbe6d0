/*
 * Bundles two ints (common and timbreName) with three strings (voiceName, avatarUrl and
 * sourceAudioUrl). All five are set in one constructor call and can be replaced singly by the
 * setters, with no checking.
 */
package com.jalverex.ai.entity;

public class DubbingSelectVoiceEntity {
    private int common;
    private String voiceName;
    private String avatarUrl;
    /**
     * timbreName is an int here, while ScriptDubbingCharacterListEntity.Data keeps a String
     * timbreName, so values cannot be copied between the two without converting them.
     */
    private int timbreName;
    private String sourceAudioUrl;

    /**
     * Arguments are positional: common, voiceName, avatarUrl, timbreName, sourceAudioUrl. Swapping
     * the two int arguments common and timbreName still compiles, so check the order at each call
     * site.
     */
    public DubbingSelectVoiceEntity(int common, String voiceName, String avatarUrl, int timbreName, String sourceAudioUrl) {
        this.common = common;
        this.voiceName = voiceName;
        this.avatarUrl = avatarUrl;
        this.timbreName = timbreName;
        this.sourceAudioUrl = sourceAudioUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCommon() {
        return common;
    }

    public String getSourceAudioUrl() {
        return sourceAudioUrl;
    }

    public int getTimbreName() {
        return timbreName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCommon(int common) {
        this.common = common;
    }

    public void setSourceAudioUrl(String sourceAudioUrl) {
        this.sourceAudioUrl = sourceAudioUrl;
    }

    public void setTimbreName(int timbreName) {
        this.timbreName = timbreName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
}
