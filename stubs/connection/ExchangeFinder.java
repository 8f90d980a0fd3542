// Stand-in (stubs/) for OkHttp's ExchangeFinder under the name the first commit uses: one-line members (never used).
package connection;

import java.io.IOException;

public final class ExchangeFinder {
    public RealConnection findHealthyConnection(int connectTimeout, boolean retryOnFailure, boolean doExtensiveChecks, int readTimeout, int writeTimeout) throws IOException {
        throw new IOException("stand-in: only CacheInterceptor mode 0 runs");
    }

    public void trackFailure() {
    }
}
