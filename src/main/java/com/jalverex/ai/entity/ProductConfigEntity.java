/*
 * Describes one version record for an app, with ids, creator, timestamps, a delete flag, system
 * and versionType codes, and two version strings. It also holds a list of ReleaseChannelList
 * entries, each with its own channel, status, force-update code, effect time and descriptions in
 * two fields. Unlike most entities here it does not extend BaseEntity, so it carries only these
 * fields. Nothing in either class compares versions or picks a channel; callers do that.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class ProductConfigEntity{

    private int appId;
    private String createBy;
    /**
     * createTime and updateTime are longs, stored exactly as set.
     */
    private long createTime;
    /**
     * deleteFlag is an int code, not a boolean, and this class never filters on it.
     */
    private int deleteFlag;
    private int id;
    /**
     * insideVersion and version are two separate strings. Neither is derived from the other, and
     * nothing here parses or compares them.
     */
    private String insideVersion;
    /**
     * Can be null if never set, or empty. Callers must check before searching it for a channel.
     */
    private List<ReleaseChannelList> releaseChannelList;
    private int system;
    private long updateTime;
    private String version;
    /**
     * versionType and system are bare int codes with no constants defined in this class.
     */
    private int versionType;

    public int getAppId() {
        return appId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public int getId() {
        return id;
    }

    public String getInsideVersion() {
        return insideVersion;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this record.
     */
    public List<ReleaseChannelList> getReleaseChannelList() {
        return releaseChannelList;
    }

    public int getSystem() {
        return system;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsideVersion(String insideVersion) {
        this.insideVersion = insideVersion;
    }

    public void setReleaseChannelList(List<ReleaseChannelList> releaseChannelList) {
        this.releaseChannelList = releaseChannelList;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }


    /**
     * Each entry stands alone: nothing here links versionId to the enclosing record's id or checks
     * that channels are unique in the list.
     */
    public static class ReleaseChannelList{

        private int channel;
        private String createBy;
        private long createTime;
        private int deleteFlag;
        /**
         * effectTime is a long like createTime and updateTime. This class does not compare it with
         * the current time.
         */
        private long effectTime;
        /**
         * forceUpdate is an int, not a boolean, so callers test it against a number, and it reads
         * 0 when never set.
         */
        private int forceUpdate;
        private int id;
        private int status;
        private long updateTime;
        /**
         * versionDesc and versionDescEn are kept side by side. Choosing which one to show happens
         * outside this class, and either may be null.
         */
        private String versionDesc;
        private String versionDescEn;
        /**
         * versionId is an int kept apart from this entry's own id.
         */
        private int versionId;

        public int getChannel() {
            return channel;
        }

        public String getCreateBy() {
            return createBy;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public long getEffectTime() {
            return effectTime;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getVersionDescEn() {
            return versionDescEn;
        }

        public int getVersionId() {
            return versionId;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setEffectTime(long effectTime) {
            this.effectTime = effectTime;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        public void setVersionDescEn(String versionDescEn) {
            this.versionDescEn = versionDescEn;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }
    }
}
