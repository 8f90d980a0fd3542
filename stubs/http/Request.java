// Stand-in (stubs/) for OkHttp's Request under the name the first commit uses: hands on to okhttp3.Request.
package http;

public final class Request {
    public final okhttp3.Request raw;
    public final String method;
    public final Headers headers;
    public CacheControl cacheControl;

    public Request(okhttp3.Request raw) {
        this.raw = raw;
        this.method = raw.method();
        this.headers = new Headers(raw.headers());
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder(raw);
    }
}
