// Stand-in (stubs/) for datatransport's Priority, as BillingTask's never-called execute()/apply() uses it: the event priority.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
