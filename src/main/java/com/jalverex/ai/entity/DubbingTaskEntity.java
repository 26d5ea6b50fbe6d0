/*
 * Holds the full state of one dubbing line as a Serializable object. That state covers ids,
 * ordering, timing, languages, source and target text, speed, volume, emotion, the result audio
 * URL and a flickering flag. It can be built empty and filled through setters, or built through
 * the fourteen-argument constructor. ScriptDubbingDetailSpeechSynthesisEntity uses this class as
 * its data type, so one shape serves both local state and that response.
 */
package com.jalverex.ai.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes that id, and objects serialized before the change then fail to deserialize.
 */
public class DubbingTaskEntity implements Serializable {

    private int id;
    private int characterId;
    /**
     * sort is a double rather than an int, so it can hold a fractional value such as 1.5 between 1
     * and 2.
     */
    private double sort;
    /**
     * A boolean with no setter side effects. It reads false until set.
     */
    private boolean synthesisStatus;
    private double intervalTime;
    private String targetLanguage;
    private String sourceLanguage;
    private String sourceText;
    private String targetText;
    /**
     * targetDuration is an int while intervalTime is a double, so the two cannot be mixed in
     * arithmetic without watching for truncation.
     */
    private int targetDuration;
    private double speedFactor;
    private double volume;
    private int emotion;
    private String targetAudioUrl;
    private long createTime;

    /**
     * Not set by either constructor. It starts false and changes only through setFlickering.
     */
    private boolean flickering;

    /**
     * Leaves every field at its Java default: 0 or 0.0 for numbers, false for booleans and null
     * for strings.
     */
    public DubbingTaskEntity() {
    }

    public int getCharacterId() {
        return characterId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEmotion() {
        return emotion;
    }

    public int getId() {
        return id;
    }

    public double getIntervalTime() {
        return intervalTime;
    }

    public double getSort() {
        return sort;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getSourceText() {
        return sourceText;
    }

    public double getSpeedFactor() {
        return speedFactor;
    }

    public String getTargetAudioUrl() {
        return targetAudioUrl;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getTargetText() {
        return targetText;
    }

    public double getVolume() {
        return volume;
    }

    public boolean isFlickering() {
        return flickering;
    }

    public boolean isSynthesisStatus() {
        return synthesisStatus;
    }

    public void setCharacterId(int characterId) {
        this.characterId = characterId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public void setFlickering(boolean flickering) {
        this.flickering = flickering;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntervalTime(double intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setSort(double sort) {
        this.sort = sort;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setSpeedFactor(double speedFactor) {
        this.speedFactor = speedFactor;
    }

    public void setSynthesisStatus(boolean synthesisStatus) {
        this.synthesisStatus = synthesisStatus;
    }

    public void setTargetAudioUrl(String targetAudioUrl) {
        this.targetAudioUrl = targetAudioUrl;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Takes fourteen values in this exact order but never sets sourceLanguage or flickering, which
     * stay null and false until their setters are called. Several neighbouring parameters share a
     * type (int id and characterId; doubles sort, intervalTime, speedFactor and volume), so a
     * swapped argument still compiles.
     */
    public DubbingTaskEntity(int id, int characterId, double sort, boolean synthesisStatus, double intervalTime, String targetLanguage,
                             String sourceText, String targetText, int targetDuration, double speedFactor, double volume, int emotion,
                             String targetAudioUrl, long createTime) {
        this.id = id;
        this.characterId = characterId;
        this.sort = sort;
        this.synthesisStatus = synthesisStatus;
        this.intervalTime = intervalTime;
        this.targetLanguage = targetLanguage;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.targetDuration = targetDuration;
        this.speedFactor = speedFactor;
        this.volume = volume;
        this.emotion = emotion;
        this.targetAudioUrl = targetAudioUrl;
        this.createTime = createTime;
    }

}
