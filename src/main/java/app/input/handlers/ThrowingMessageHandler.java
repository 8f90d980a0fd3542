/*
 * Handler callback that takes messages with what 0 or 1, and each of those first requires a
 * non-null obj. Any other code returns false, so the Handler's own handling runs.
 */
package app.input.handlers;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowingMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            Intrinsics.checkNotNull(msg.obj);
            throw null;
        }
        if (msg.what == 1) {
            Intrinsics.checkNotNull(msg.obj);
            throw null;
        }
        return false;
    }
}
