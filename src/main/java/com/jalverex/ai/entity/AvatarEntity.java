/*
 * Holds a name, an int img_head and a video_url string, all set together by the constructor and
 * each replaceable afterwards through its setter; no value is checked, so nulls are kept as given.
 */
package com.jalverex.ai.entity;

public class AvatarEntity {
    private String name;
    private int img_head;
    private String video_url;

    public AvatarEntity(String name, int img_head, String video_url) {
        this.name = name;
        this.img_head = img_head;
        this.video_url = video_url;
    }

    public int getImg_head() {
        return img_head;
    }

    public String getName() {
        return name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setImg_head(int img_head) {
        this.img_head = img_head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String toString() {
        return name;
    }
}
