// Stand-in (stubs/) for OkHttp's Transmitter under the name the first commit uses: fields only (never used).
package connection;

import http.Client;

public final class Transmitter {
    public final Object lock = new Object();
    public boolean released;
    public Exchange exchange;
    public boolean exchangeRequestDone;
    public boolean exchangeResponseDone;
    public ExchangeFinder exchangeFinder;
    public Client client;
    public okhttp3.Call call;
    public okhttp3.EventListener eventListener;
}
