package com.jalverex.ai.entity;

/**
 * A subtitle choice: type 0 none, 1 original, 2 translated; name a string resource.
 */
public class SynthesisSubtitleEntity {

    private int type;
    private int name;

    public SynthesisSubtitleEntity(int type, int name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getName() {
        return name;
    }
}
