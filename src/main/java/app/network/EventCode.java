package app.network;

/**
 * EventBus message. 1 cloned voices changed, 2 logged in, 3 logged out, 4 video translations
 * changed, 5 a video translation edited, 6 speech translations changed, 7 VIP level changed.
 */
public class EventCode {
    public int message;

    public EventCode(int message) {
        this.message = message;
    }
}
