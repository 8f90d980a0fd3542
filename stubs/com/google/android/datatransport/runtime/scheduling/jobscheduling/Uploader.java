// Stand-in (stubs/) for datatransport's Uploader, as BillingTask's never-called execute()/apply() uses it: its event store and client-health store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public Object eventStore;
    public Object clientHealthMetricsStore;
}
