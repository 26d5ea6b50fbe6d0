package com.jalverex.ai.entity;

/**
 * Pairs an img_head string with an int type, both required by the constructor and replaceable
 * later by setters. img_head is a String here, unlike the int img_head in AvatarEntity.
 */
public class ClonedAvatarEntity {
    /**
     * 头像
     */
    private String img_head;

    /**
     * 标识当前是哪个克隆头像...
     */
    private int type;

    public ClonedAvatarEntity(String img_head, int type) {
        this.img_head = img_head;
        this.type = type;
    }

    public String getImg_head() {
        return img_head;
    }

    public int getType() {
        return type;
    }

    public void setImg_head(String img_head) {
        this.img_head = img_head;
    }

    public void setType(int type) {
        this.type = type;
    }
}
