/*
 * Holds one DubbingTaskEntity as its data under a BaseEntity parent. data is null until setData is
 * called, and getData returns that same object, not a copy.
 */
package com.jalverex.ai.entity;

public class ScriptDubbingDetailSpeechSynthesisEntity extends BaseEntity{
    private DubbingTaskEntity data;

    public DubbingTaskEntity getData() {
        return data;
    }

    public void setData(DubbingTaskEntity data) {
        this.data = data;
    }
}
