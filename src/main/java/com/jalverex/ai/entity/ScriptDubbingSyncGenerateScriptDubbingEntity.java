/*
 * Answer to generating a dubbing script, shaped as a list of choices. Each choice holds a message
 * whose content is the text.
 */
package com.jalverex.ai.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScriptDubbingSyncGenerateScriptDubbingEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Choices> choices;

        /**
         * Can hold several entries or none, so reading the text needs the list, its item and
         * messageX all non-null.
         */
        public List<Choices> getChoices() {
            return choices;
        }

        public static class Choices {
            @SerializedName("message")
            private Message messageX;

            public Message getMessageX() {
                return messageX;
            }

            public static class Message {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
