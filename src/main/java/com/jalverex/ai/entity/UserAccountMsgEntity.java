/*
 * Carries an account snapshot: Data holds point balances, usage counters, a status, a user id and
 * an expiry value, plus a ComboDetail that groups nine nested objects, most of them holding int
 * limits. Reading a limit walks a chain such as
 * getData().getComboDetail().getVt().getVideoLimit(), and every object link in that chain is null
 * until its setter runs, so each step needs a null check. Values are only stored and returned;
 * nothing computes, checks or relates one field to another, and every unset int reads 0, the same
 * as a real zero.
 */
package com.jalverex.ai.entity;

public class UserAccountMsgEntity extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The point fields are independent ints: nothing here keeps availablePoint plus freezePoint
     * equal to totalPoint, so any such relation holds only if whoever set the values made it hold.
     */
    public static class Data {

        private int vipLevel;
        private int freezePoint;
        /**
         * Null until setComboDetail is called; check it before reaching into any group, or a chain
         * such as getComboDetail().getTts() throws NullPointerException.
         */
        private ComboDetail comboDetail;
        private int userId;
        private int totalPoint;
        private int gsUseTimes;
        private int status;
        private int vtUseLimit;
        /**
         * The only long in Data, so it holds values beyond int's 2,147,483,647 limit; copy it into
         * a long, not an int, or the high bits are lost.
         */
        private long expireTime;
        private int availablePoint;

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getFreezePoint() {
            return freezePoint;
        }

        public void setFreezePoint(int freezePoint) {
            this.freezePoint = freezePoint;
        }

        public ComboDetail getComboDetail() {
            return comboDetail;
        }

        public void setComboDetail(ComboDetail comboDetail) {
            this.comboDetail = comboDetail;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public int getGsUseTimes() {
            return gsUseTimes;
        }

        public void setGsUseTimes(int gsUseTimes) {
            this.gsUseTimes = gsUseTimes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getVtUseLimit() {
            return vtUseLimit;
        }

        public void setVtUseLimit(int vtUseLimit) {
            this.vtUseLimit = vtUseLimit;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getAvailablePoint() {
            return availablePoint;
        }

        public void setAvailablePoint(int availablePoint) {
            this.availablePoint = availablePoint;
        }

        /**
         * Groups nine nested objects, one per field, each null until set and independent of the
         * others; a missing group and a present one full of zeros are distinct cases that callers
         * must tell apart.
         */
        public static class ComboDetail {

            private Vt vt;
            private Tts tts;
            private Vc vc;
            private AiTalkingPhoto aiTalkingPhoto;
            private St st;
            private DubbingStudio dubbingStudio;
            private Other other;
            private AiVoiceLibrary aiVoiceLibrary;
            private AiTool aiTool;

            public Vt getVt() {
                return vt;
            }

            public void setVt(Vt vt) {
                this.vt = vt;
            }

            public Tts getTts() {
                return tts;
            }

            public void setTts(Tts tts) {
                this.tts = tts;
            }

            public Vc getVc() {
                return vc;
            }

            public void setVc(Vc vc) {
                this.vc = vc;
            }

            public AiTalkingPhoto getAiTalkingPhoto() {
                return aiTalkingPhoto;
            }

            public void setAiTalkingPhoto(AiTalkingPhoto aiTalkingPhoto) {
                this.aiTalkingPhoto = aiTalkingPhoto;
            }

            public St getSt() {
                return st;
            }

            public void setSt(St st) {
                this.st = st;
            }

            public DubbingStudio getDubbingStudio() {
                return dubbingStudio;
            }

            public void setDubbingStudio(DubbingStudio dubbingStudio) {
                this.dubbingStudio = dubbingStudio;
            }

            public Other getOther() {
                return other;
            }

            public void setOther(Other other) {
                this.other = other;
            }

            public AiVoiceLibrary getAiVoiceLibrary() {
                return aiVoiceLibrary;
            }

            public void setAiVoiceLibrary(AiVoiceLibrary aiVoiceLibrary) {
                this.aiVoiceLibrary = aiVoiceLibrary;
            }

            public AiTool getAiTool() {
                return aiTool;
            }

            public void setAiTool(AiTool aiTool) {
                this.aiTool = aiTool;
            }

            /**
             * Mostly int limits that read 0 when unset, with two fields of other types mixed in.
             */
            public static class Vt {

                /**
                 * Shares its name with videoLimit in AiTalkingPhoto and CrossPlatformDownload, but
                 * each is a separate field on its own class, so setting one leaves the others
                 * untouched.
                 */
                private int videoLimit;
                private int translateVoice;
                private int lipLanguageCompareLimit;
                /**
                 * A String, unlike the int fields beside it, so it must be compared as text and
                 * parsed before any numeric use.
                 */
                private String addSubtitle;
                private int eraseTextLimit;
                private int exportSubtitleFile;
                private int oneClickTranslate;
                private int manualAdjust;
                private int dynamicAdjustDuration;
                /**
                 * Declared Object, so any value shape is accepted; test its runtime type with
                 * instanceof before casting, or a mismatched cast throws ClassCastException.
                 */
                private Object cloneDubbing;

                public Object getCloneDubbing() {
                    return cloneDubbing;
                }

                public void setCloneDubbing(Object cloneDubbing) {
                    this.cloneDubbing = cloneDubbing;
                }

                public int getVideoLimit() {
                    return videoLimit;
                }

                public void setVideoLimit(int videoLimit) {
                    this.videoLimit = videoLimit;
                }

                public int getTranslateVoice() {
                    return translateVoice;
                }

                public void setTranslateVoice(int translateVoice) {
                    this.translateVoice = translateVoice;
                }

                public int getLipLanguageCompareLimit() {
                    return lipLanguageCompareLimit;
                }

                public void setLipLanguageCompareLimit(int lipLanguageCompareLimit) {
                    this.lipLanguageCompareLimit = lipLanguageCompareLimit;
                }

                public String getAddSubtitle() {
                    return addSubtitle;
                }

                public void setAddSubtitle(String addSubtitle) {
                    this.addSubtitle = addSubtitle;
                }

                public int getEraseTextLimit() {
                    return eraseTextLimit;
                }

                public void setEraseTextLimit(int eraseTextLimit) {
                    this.eraseTextLimit = eraseTextLimit;
                }

                public int getExportSubtitleFile() {
                    return exportSubtitleFile;
                }

                public void setExportSubtitleFile(int exportSubtitleFile) {
                    this.exportSubtitleFile = exportSubtitleFile;
                }

                public int getOneClickTranslate() {
                    return oneClickTranslate;
                }

                public void setOneClickTranslate(int oneClickTranslate) {
                    this.oneClickTranslate = oneClickTranslate;
                }

                public int getManualAdjust() {
                    return manualAdjust;
                }

                public void setManualAdjust(int manualAdjust) {
                    this.manualAdjust = manualAdjust;
                }

                public int getDynamicAdjustDuration() {
                    return dynamicAdjustDuration;
                }

                public void setDynamicAdjustDuration(int dynamicAdjustDuration) {
                    this.dynamicAdjustDuration = dynamicAdjustDuration;
                }
            }

            /**
             * Has the same two fields as DubbingStudio, yet the classes are unrelated types, so
             * values move between them only by copying field by field.
             */
            public static class Tts {

                private int languageNum;
                private int characterNum;

                public int getLanguageNum() {
                    return languageNum;
                }

                public void setLanguageNum(int languageNum) {
                    this.languageNum = languageNum;
                }

                public int getCharacterNum() {
                    return characterNum;
                }

                public void setCharacterNum(int characterNum) {
                    this.characterNum = characterNum;
                }
            }

            /**
             * A single int, kept in its own object so it sits under ComboDetail like the other
             * groups; unset, it reads 0.
             */
            public static class Vc {

                private int rapidCloning;

                public int getRapidCloning() {
                    return rapidCloning;
                }

                public void setRapidCloning(int rapidCloning) {
                    this.rapidCloning = rapidCloning;
                }
            }

            /**
             * Two independent ints; its videoLimit is separate from the ones in Vt and
             * CrossPlatformDownload.
             */
            public static class AiTalkingPhoto {

                private int videoLimit;
                private int estimateDuration;

                public int getVideoLimit() {
                    return videoLimit;
                }

                public void setVideoLimit(int videoLimit) {
                    this.videoLimit = videoLimit;
                }

                public int getEstimateDuration() {
                    return estimateDuration;
                }

                public void setEstimateDuration(int estimateDuration) {
                    this.estimateDuration = estimateDuration;
                }
            }

            /**
             * Four int limits; its languageNum is a separate field from the ones in Tts and
             * DubbingStudio.
             */
            public static class St {

                private int translateTime;
                private int languageNum;
                private int voiceLimit;
                private int timbreChange;

                public int getTranslateTime() {
                    return translateTime;
                }

                public void setTranslateTime(int translateTime) {
                    this.translateTime = translateTime;
                }

                public int getLanguageNum() {
                    return languageNum;
                }

                public void setLanguageNum(int languageNum) {
                    this.languageNum = languageNum;
                }

                public int getVoiceLimit() {
                    return voiceLimit;
                }

                public void setVoiceLimit(int voiceLimit) {
                    this.voiceLimit = voiceLimit;
                }

                public int getTimbreChange() {
                    return timbreChange;
                }

                public void setTimbreChange(int timbreChange) {
                    this.timbreChange = timbreChange;
                }
            }

            /**
             * Same field names as Tts but a separate object, so a value set in one group never
             * appears in the other.
             */
            public static class DubbingStudio {

                private int languageNum;
                private int characterNum;

                public int getLanguageNum() {
                    return languageNum;
                }

                public void setLanguageNum(int languageNum) {
                    this.languageNum = languageNum;
                }

                public int getCharacterNum() {
                    return characterNum;
                }

                public void setCharacterNum(int characterNum) {
                    this.characterNum = characterNum;
                }
            }

            /**
             * Three ints stored as given; no order or range is enforced on taskPriority or on
             * either limit.
             */
            public static class Other {

                private int parallelTaskLimit;
                private int saveWorksLimit;
                private int taskPriority;

                public int getParallelTaskLimit() {
                    return parallelTaskLimit;
                }

                public void setParallelTaskLimit(int parallelTaskLimit) {
                    this.parallelTaskLimit = parallelTaskLimit;
                }

                public int getSaveWorksLimit() {
                    return saveWorksLimit;
                }

                public void setSaveWorksLimit(int saveWorksLimit) {
                    this.saveWorksLimit = saveWorksLimit;
                }

                public int getTaskPriority() {
                    return taskPriority;
                }

                public void setTaskPriority(int taskPriority) {
                    this.taskPriority = taskPriority;
                }
            }

            /**
             * A single int that the class stores and returns unchanged, with no meaning defined
             * for it here.
             */
            public static class AiVoiceLibrary {

                private int num1000;

                public int getNum1000() {
                    return num1000;
                }

                public void setNum1000(int num1000) {
                    this.num1000 = num1000;
                }
            }

            /**
             * Two int limits plus one more nested object, which adds a third level below
             * ComboDetail that needs its own null check.
             */
            public static class AiTool{
                private int eraseVideoLimit;
                private int removeBackgroundMusicLimit;
                private CrossPlatformDownload crossPlatformDownload;

                public CrossPlatformDownload getCrossPlatformDownload() {
                    return crossPlatformDownload;
                }

                public void setCrossPlatformDownload(CrossPlatformDownload crossPlatformDownload) {
                    this.crossPlatformDownload = crossPlatformDownload;
                }

                public int getEraseVideoLimit() {
                    return eraseVideoLimit;
                }

                public void setEraseVideoLimit(int eraseVideoLimit) {
                    this.eraseVideoLimit = eraseVideoLimit;
                }

                public int getRemoveBackgroundMusicLimit() {
                    return removeBackgroundMusicLimit;
                }

                public void setRemoveBackgroundMusicLimit(int removeBackgroundMusicLimit) {
                    this.removeBackgroundMusicLimit = removeBackgroundMusicLimit;
                }

                /**
                 * The deepest group, read as
                 * getComboDetail().getAiTool().getCrossPlatformDownload().getNumber(), where any
                 * link in that chain may be null.
                 */
                public static class CrossPlatformDownload{
                    private int videoLimit;
                    private int number;

                    public int getVideoLimit() {
                        return videoLimit;
                    }

                    public void setVideoLimit(int videoLimit) {
                        this.videoLimit = videoLimit;
                    }

                    public int getNumber() {
                        return number;
                    }

                    public void setNumber(int number) {
                        this.number = number;
                    }
                }
            }
        }
    }
}
