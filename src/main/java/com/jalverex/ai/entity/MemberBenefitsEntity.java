/*
 * Holds three int values, icon, title and tips, set together by the constructor and individually
 * by setters, with no checks.
 */
package com.jalverex.ai.entity;

public class MemberBenefitsEntity {
    /**
     * 图标
     */
    private int icon;

    /**
     * 标题
     */
    private int title;

    /**
     * 副标题
     */
    private int tips;

    /**
     * The order is icon, title, tips, and all three are ints. Swapping any two still compiles, so
     * check the order at each call.
     */
    public MemberBenefitsEntity(int icon, int title, int tips) {
        this.icon = icon;
        this.title = title;
        this.tips = tips;
    }

    public int getIcon() {
        return icon;
    }

    public int getTips() {
        return tips;
    }

    public int getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
