/*
 * Answer for a page of a dubbing task's detail rows. Its data holds only DubbingTaskEntity records
 * and no page counters.
 */
package com.jalverex.ai.entity;

import java.util.List;

public class ScriptDubbingDetailPageListEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DubbingTaskEntity> records;

        public List<DubbingTaskEntity> getRecords() {
            return records;
        }
    }
}
