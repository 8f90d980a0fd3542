// Stand-in (stubs/) for datatransport's SQLiteEventStore, as BillingTask's never-called execute()/apply() uses it: the event store, its Function on the database and its Metadata rows.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class SQLiteEventStore {
    public EventStoreConfig config;
    public SQLiteDatabase db;

    public static String toIdList(Iterable<?> ids) {
        return StreamSupport.stream(ids.spliterator(), false).map(String::valueOf).collect(Collectors.joining(",", "(", ")"));
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public ArrayList loadEvents(SQLiteDatabase database, TransportContext transportContext, int limit) {
        return new ArrayList();
    }

    public void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
    }

    /** A function applied to the database. */
    public interface Function {
        Object apply(Object obj);
    }

    /** One metadata row: its name and value. */
    public static class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
