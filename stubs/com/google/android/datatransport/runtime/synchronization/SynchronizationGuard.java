// Stand-in (stubs/) for datatransport's SynchronizationGuard, as BillingTask's never-called execute()/apply() uses it: only its CriticalSection, a unit of work run in a transaction.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
