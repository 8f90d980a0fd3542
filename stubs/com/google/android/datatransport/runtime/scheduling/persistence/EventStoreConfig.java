// Stand-in (stubs/) for datatransport's EventStoreConfig, as BillingTask's never-called execute()/apply() uses it: the events loaded per batch.
package com.google.android.datatransport.runtime.scheduling.persistence;

public abstract class EventStoreConfig {
    public abstract int getLoadBatchSize();
}
