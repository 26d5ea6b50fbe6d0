package com.jalverex.ai.entity;

/**
 * Another way to log in: id 1 email, 2 phone, 3 Google, 4 WeChat; icon a drawable.
 */
public class OtherLoginEntity {

    private int id;
    private int icon;

    public OtherLoginEntity(int id, int icon) {
        this.id = id;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }
}
