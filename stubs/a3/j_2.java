// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): an event with its metadata.
package a3;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public final Map<String, String> metadata;

    public j_2(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public i_2 c() {
        return new i_2(new HashMap<>(metadata));
    }
}
