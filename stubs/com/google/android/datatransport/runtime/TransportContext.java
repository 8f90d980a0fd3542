// Stand-in (stubs/) for datatransport's TransportContext and its Builder, as BillingTask's never-called execute()/apply() uses it: the backend name, extras and priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/**
 * Unlike the library, builder() sets no default Priority.DEFAULT, so priority stays null, and
 * build() never rejects a missing backend name.
 */
public class TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public TransportContext build() {
            return new TransportContext(backendName, extras, priority);
        }
    }
}
