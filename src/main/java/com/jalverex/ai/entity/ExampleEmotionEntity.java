package com.jalverex.ai.entity;

/**
 * An emotion choice: id sent with the request, title a string resource.
 */
public class ExampleEmotionEntity {

    private int id;
    private int title;

    public ExampleEmotionEntity(int id, int title) {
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
