package com.jalverex.ai.entity;

/**
 * A filter choice: id, and title a string resource.
 */
public class ExampleScreenEntity {

    private int id;
    private int title;

    public ExampleScreenEntity(int id, int title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }
}
