// Stand-in (stubs/) for OkHttp's okhttp3.internal.Internal under the name the first commit uses: fields only (never used).
package http;

public final class Internal {
    public static Internal instance;
}
