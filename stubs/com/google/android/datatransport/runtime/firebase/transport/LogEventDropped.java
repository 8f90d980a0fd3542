// Stand-in (stubs/) for datatransport's LogEventDropped, as BillingTask's never-called execute()/apply() uses it: only its Reason, why events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        INVALID_PAYLOD
    }
}
