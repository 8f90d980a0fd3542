// Stand-in (stubs/) for OkHttp's RealConnection, the type ExchangeFinder.findHealthyConnection returns: one-line member (never used).
package connection;

import http.Client;
import pipeline.ExchangeCodec;
import pipeline.RealChain;

public final class RealConnection {
    public ExchangeCodec newCodec(Client client, RealChain chain) {
        return new ExchangeCodec();
    }
}
