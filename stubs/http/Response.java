// Stand-in (stubs/) for OkHttp's Response under the name the first commit uses: hands on to okhttp3.Response.
package http;

import okhttp3.ResponseBody;

public final class Response {
    public final okhttp3.Response raw;
    public final int code;
    public final Headers headers;
    public final ResponseBody body;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public Response(okhttp3.Response raw) {
        this.raw = raw;
        this.code = raw.code();
        this.headers = new Headers(raw.headers());
        this.body = raw.body();
        this.sentRequestAtMillis = raw.sentRequestAtMillis();
        this.receivedResponseAtMillis = raw.receivedResponseAtMillis();
    }

    public ResponseBuilder newBuilder() {
        return new ResponseBuilder();
    }
}
