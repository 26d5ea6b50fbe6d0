/*
 * Label holder whose only constructor takes both the id and the name, so every instance starts
 * with both set and with its selection flag false; setters can change all three afterwards.
 */
package com.jalverex.ai.entity;

/**
 * @Describe 标签实体类
 */
public class TimbreLabelEntity {
    private int label_id;
    private String label_name;
    private boolean isSelect;

    public TimbreLabelEntity(int label_id, String label_name) {
        this.label_id = label_id;
        this.label_name = label_name;
    }

    public int getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
