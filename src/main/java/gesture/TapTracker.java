package gesture;

/**
 * Tap state for GestureTouchListener's other kind: doubleTap is set while a tap follows the
 * previous one within 300 ms.
 */
public class TapTracker {
    public long lastTapTime;
    public boolean doubleTap;

    public void handleTap() {
    }
}
