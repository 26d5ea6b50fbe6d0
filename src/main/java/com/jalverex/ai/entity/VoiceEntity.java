/*
 * Holds one voice choice with an id, sex, name, an int image value, an example string, a table
 * name and a selection flag. Three constructors fill progressively more of these fields, and the
 * selection flag changes only through its setter. equals compares every field, hashCode covers all
 * of them except table, and toString yields just the name.
 */
package com.jalverex.ai.entity;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 语音entity
 */
public class VoiceEntity {
    private int _ID;
    private int sex;
    private String name;
    private int head_img;
    private String timber_example;
    private boolean is_select;
    private String table;

    /**
     * Leaves timber_example and table null; no constructor sets is_select, so it starts false.
     */
    public VoiceEntity(int _ID, int sex, String name, int head_img) {
        this._ID = _ID;
        this.sex = sex;
        this.name = name;
        this.head_img = head_img;
    }

    public VoiceEntity(int _ID, int sex, String name, int head_img, String timber_example) {
        this._ID = _ID;
        this.sex = sex;
        this.name = name;
        this.head_img = head_img;
        this.timber_example = timber_example;
    }

    public VoiceEntity(int _ID, int sex, String name, int head_img, String timber_example, String table) {
        this._ID = _ID;
        this.sex = sex;
        this.name = name;
        this.head_img = head_img;
        this.timber_example = timber_example;
        this.table = table;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHead_img() {
        return head_img;
    }

    public void setHead_img(int head_img) {
        this.head_img = head_img;
    }

    public String getTimber_example() {
        return timber_example;
    }

    public void setTimber_example(String timber_example) {
        this.timber_example = timber_example;
    }

    /**
     * Omits table, which equals does compare; the contract still holds, since objects that differ
     * only in table are unequal and merely share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_ID, sex, name, head_img, timber_example, is_select);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceEntity that = (VoiceEntity) o;
        return _ID == that._ID && sex == that.sex && head_img == that.head_img && is_select == that.is_select && Objects.equals(name, that.name) && Objects.equals(timber_example, that.timber_example) && Objects.equals(table, that.table);
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the name alone, so string concatenation or any display that calls toString shows
        // only the name.
        return name;
    }

    public boolean isSelect() {
        return is_select;
    }

    /**
     * is_select counts in equals and hashCode, so changing it on an object held in a hash-based
     * collection leaves it under its old hash.
     */
    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
