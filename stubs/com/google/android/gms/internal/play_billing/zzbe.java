// Stand-in (stubs/) for Play Billing's internal null check (checkNotNull with a message).
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    public static Object zzc(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
