package app.lifecycle;

/**
 * Told by ActivityCallbacks when its activity is paused or destroyed.
 */
public interface ActivityEventListener {
    void onActivityInactive();
}
