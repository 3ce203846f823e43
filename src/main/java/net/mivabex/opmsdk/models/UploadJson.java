package net.mivabex.opmsdk.models;

import java.util.ArrayList;

/**
 * Event messages for the log service, with the labels that say where they come from.
 */
public class UploadJson {
    private Labels labels;
    private ArrayList<String> messages;

    public void setLabels(Labels labels) {
        this.labels = labels;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }

    public static class Labels {
        private int from;
        private String type;
        private String version;

        public void setFrom(int from) {
            this.from = from;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
