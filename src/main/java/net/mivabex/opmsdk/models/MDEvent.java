package net.mivabex.opmsdk.models;

/**
 * A takeover event of a drive session, uploaded as its text.
 */
public class MDEvent {
    public EventType event;
    public String vin;
    public int userId;
    public String time;

    public enum EventType {
        REQUEST_TAKEOVER, SUCCESS_TAKEOVER, REQUEST_EXIT_TAKEOVER, SUCCESS_EXIT_TAKEOVER
    }

    @Override
    public String toString() {
        return "MDEvent{event=" + event + ", vin=" + vin + ", userId=" + userId + ", time=" + time + "}";
    }
}
