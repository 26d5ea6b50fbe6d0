/*
 * Pairs a name with a selected flag, both set in the constructor and changeable later through
 * setters, so a list of these entries can switch selection in place without being rebuilt.
 */
package com.jalverex.ai.entity;

/**
 * 音色的筛选列表数据
 */
public class VoiceScreenEntity {

    private String screen_name;//筛选项名称
    private boolean is_select;//是否被选择

    public VoiceScreenEntity(String screen_name, boolean is_select) {
        this.screen_name = screen_name;
        this.is_select = is_select;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public boolean isSelect() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }
}
