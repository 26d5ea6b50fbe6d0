/*
 * Describes one selectable entry with a name, a national_flag string, an int icon and an is_check
 * flag. All four are set by the constructor, and each can be replaced by a setter.
 */
package com.jalverex.ai.entity;

public class NationalFlagEntity {
    private String name;
    private String national_flag;
    private int icon;
    private boolean is_check;

    /**
     * The constructor takes icon first, then name, national_flag and is_check, which differs from
     * the field declaration order.
     */
    public NationalFlagEntity(int icon, String name, String national_flag, boolean is_check) {
        this.icon = icon;
        this.name = name;
        this.national_flag = national_flag;
        this.is_check = is_check;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNational_flag() {
        return national_flag;
    }

    /**
     * The check flag is read through isCheck and written through setIsCheck. Both work on the same
     * is_check field.
     */
    public boolean isCheck() {
        return is_check;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIsCheck(boolean is_check) {
        this.is_check = is_check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }
}
