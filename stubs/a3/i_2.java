// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): an event builder.
package a3;

import java.util.Map;

public class i_2 {
    public final Map<String, String> metadata;

    public i_2(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public i_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public j_2 c() {
        return new j_2(metadata);
    }
}
