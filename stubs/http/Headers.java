// Stand-in (stubs/) for OkHttp's Headers under the name the first commit uses: hands on to okhttp3.Headers.
package http;

public final class Headers {
    public final okhttp3.Headers raw;

    public Headers(okhttp3.Headers raw) {
        this.raw = raw;
    }

    public int size() {
        return raw.size();
    }

    public String name(int index) {
        return raw.name(index);
    }

    public String value(int index) {
        return raw.value(index);
    }

    public String get(String name) {
        return raw.get(name);
    }
}
