// Stand-in (stubs/) for OkHttp's internal Util under the name the first commit uses: hands on to okhttp3.internal.Util.
package util;

import java.io.Closeable;

import okhttp3.ResponseBody;

public final class Util {
    public static final ResponseBody EMPTY_RESPONSE = okhttp3.internal.Util.EMPTY_RESPONSE;

    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
