// Stand-in (stubs/) for OkHttpClient's internals under the name the first commit uses: fields only (never used).
package http;

public final class Client {
    public boolean retryOnConnectionFailure;
}
