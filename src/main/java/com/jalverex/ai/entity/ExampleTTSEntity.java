/*
 * Stores two int values, title and details, set by the constructor and changeable by setters. Both
 * are plain ints, not strings.
 */
package com.jalverex.ai.entity;

public class ExampleTTSEntity {
    /**
     * 标题
     */
    private int title;

    /*
     * 详情
     */
    private int details;

    /**
     * Argument order is title then details. Both are ints, so swapping them compiles without
     * warning.
     */
    public ExampleTTSEntity(int title, int details) {
        this.title = title;
        this.details = details;
    }

    public int getDetails() {
        return details;
    }

    public int getTitle() {
        return title;
    }

    public void setDetails(int details) {
        this.details = details;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
