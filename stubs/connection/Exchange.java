// Stand-in (stubs/) for OkHttp's Exchange under the name the first commit uses: constructor only (never used).
package connection;

import pipeline.ExchangeCodec;

public final class Exchange {
    public Exchange(Transmitter transmitter, okhttp3.Call call, okhttp3.EventListener eventListener, ExchangeFinder finder, ExchangeCodec codec) {
    }
}
