// Stand-in (stubs/) for OkHttp's RouteException under the name the first commit uses: unchecked, wraps an IOException.
package connection;

import java.io.IOException;

public final class RouteException extends RuntimeException {
    public RouteException(IOException cause) {
        super(cause);
    }
}
