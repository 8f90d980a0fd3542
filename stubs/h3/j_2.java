// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the event store.
package h3;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class j_2 {
    public a_2 g;
    public SQLiteDatabase db;

    public static String H(Iterable<?> ids) {
        return StreamSupport.stream(ids.spliterator(), false).map(String::valueOf).collect(Collectors.joining(",", "(", ")"));
    }

    public SQLiteDatabase b() {
        return db;
    }

    public ArrayList s(SQLiteDatabase database, a3.l_2 request, int limit) {
        return new ArrayList();
    }

    public void z(long count, d3.c_2 reason, String key) {
    }
}
