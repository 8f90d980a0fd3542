// Stand-in (stubs/) for the lock owner SyncMessageHandler synchronizes on: holds the monitor object.
package sync;

public final class MonitorHolder {
    public final Object monitor = new Object();
}
