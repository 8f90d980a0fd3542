// Stand-in (stubs/) for OkHttp's Response.Builder under the name the first commit uses: fields only (mode 1 never runs).
package http;

import okhttp3.ResponseBody;

public final class ResponseBuilder {
    public Request request;
    public Protocol protocol;
    public int code = -1;
    public String message;
    public HeadersBuilder headers;
    public ResponseBody body;
    public Response cacheResponse;
    public Response networkResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public static void checkSupportResponse(String name, Response response) {
        if (response.body != null) throw new IllegalArgumentException(name + ".body != null");
    }

    public Response build() {
        throw new UnsupportedOperationException("stand-in: only CacheInterceptor mode 0 runs");
    }
}
