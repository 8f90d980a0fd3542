/*
 * Handler callback that acts only on messages whose what is 0. For those it requires a non-null
 * obj and then enters the monitor of the shared MonitorHolder.
 */
package app.input.handlers;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import sync.MonitorHolder;

public final class SyncMessageHandler implements Handler.Callback {

    public final MonitorHolder lock;

    public SyncMessageHandler(MonitorHolder lock) {
        this.lock = lock;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handleMessage for this code.
        if (msg.what != 0) {
            return false;
        }
        MonitorHolder l = lock;
        Intrinsics.checkNotNull(msg.obj);
        synchronized (
                l.monitor
        ) {
            throw null;
        }
    }
}
