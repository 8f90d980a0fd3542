// Stand-in (stubs/) for OkHttp's Request.Builder: hands on to okhttp3.Request.Builder.
package http;

/**
 * Offers only build() and a header list, unlike the library's full Request.Builder.
 */
public final class RequestBuilder {
    public final okhttp3.Request.Builder raw;
    public final HeadersBuilder headers = new HeadersBuilder(26);

    public RequestBuilder(okhttp3.Request request) {
        raw = request.newBuilder();
        for (int i = 0; i < request.headers().size(); i++) {
            headers.list.add(request.headers().name(i));
            headers.list.add(request.headers().value(i));
        }
    }

    public Request build() {
        return new Request(raw.headers(okhttp3.Headers.of(headers.list.toArray(new String[0]))).build());
    }
}
