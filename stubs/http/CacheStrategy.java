// Stand-in (stubs/) for OkHttp's cache strategy pair (network request, cached response) under the name the first commit uses.
package holder;

public final class ActivityLayoutHolder {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActivityLayoutHolder(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
