/*
 * Pairs an int title with a selection flag that starts false; the only constructor sets the title,
 * and a setter can change it later.
 */
package com.jalverex.ai.entity;

public class TaskFeedBackQuestionEntity {
    private int title;
    private boolean isSelect;

    public TaskFeedBackQuestionEntity(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
