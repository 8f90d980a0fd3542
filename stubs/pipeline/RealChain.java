// Stand-in (stubs/) for OkHttp's RealInterceptorChain under the name the first commit uses: wraps the real okhttp3 chain.
package pipeline;

import java.io.IOException;
import java.io.UncheckedIOException;

import connection.Exchange;
import connection.Transmitter;
import http.Request;
import http.Response;

public final class RealChain {
    public final okhttp3.Interceptor.Chain raw;
    public final Request request;
    public Transmitter transmitter;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RealChain(okhttp3.Interceptor.Chain raw) {
        this.raw = raw;
        this.request = new Request(raw.request());
        this.connectTimeout = raw.connectTimeoutMillis();
        this.readTimeout = raw.readTimeoutMillis();
        this.writeTimeout = raw.writeTimeoutMillis();
    }

    /** An IOException is carried unchecked; http.Interceptor unwraps it for OkHttp. */
    public Response proceed(Request request) {
        try {
            return new Response(raw.proceed(request.raw));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Response proceedWithExchange(Request request, Transmitter transmitter, Exchange exchange) {
        throw new UnsupportedOperationException("stand-in: only CacheInterceptor mode 0 runs");
    }
}
