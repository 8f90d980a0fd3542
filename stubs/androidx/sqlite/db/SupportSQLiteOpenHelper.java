// Stand-in (stubs/) for AndroidX SQLite's SupportSQLiteOpenHelper: only its Callback, the type BillingManager's unused second constructor (the shape of SupportSQLiteOpenHelper.Configuration's) names.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    abstract class Callback {
    }
}
