// Stand-in (stubs/) for Kotlin's Intrinsics.checkNotNull under the name the message handlers use: throws NullPointerException for null.
package common;

import java.util.Objects;

public final class ObjectChecks {
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
