/*
 * Answer to creating a script dubbing task, returning the new task's numeric id.
 */
package com.jalverex.ai.entity;

public class ScriptDubbingCreateEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id;

        public int getId() {
            return id;
        }
    }
}
