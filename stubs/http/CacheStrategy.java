// Stand-in (stubs/) for OkHttp's CacheStrategy: the pair of network request and cached response.
package http;

public final class CacheStrategy {
    public final Object first;
    public final Object second;
    public final int kind;

    public CacheStrategy(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
