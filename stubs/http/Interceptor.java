// Stand-in (stubs/) for OkHttp's Interceptor under the name the first commit uses: bridges okhttp3.Interceptor to intercept(RealChain).
package http;

import java.io.IOException;
import java.io.UncheckedIOException;

import pipeline.RealChain;

public interface Interceptor extends okhttp3.Interceptor {
    Response intercept(RealChain chain);

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        try {
            return intercept(new RealChain(chain)).raw;
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
