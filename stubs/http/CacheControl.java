// Stand-in (stubs/) for OkHttp's CacheControl under the name the first commit uses: hands on to okhttp3.CacheControl.
package http;

public final class CacheControl {
    public final boolean onlyIfCached;

    public CacheControl(boolean onlyIfCached) {
        this.onlyIfCached = onlyIfCached;
    }

    public static CacheControl parse(Headers headers) {
        return new CacheControl(okhttp3.CacheControl.parse(headers.raw).onlyIfCached());
    }
}
