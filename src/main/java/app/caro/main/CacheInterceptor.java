/*
 * Acts as an HTTP interceptor whose behavior is fixed by the mode given to the constructor. Mode 0
 * only decorates the request before proceeding. Mode 1 takes a network request and a cached
 * response from a CacheStrategy: with neither it answers 504, and with only the cached one it
 * returns that. Otherwise it sends the network request and, for any status other than 304, returns
 * the network response with body-less cached and network copies attached. Any other mode gets a
 * healthy connection and registers a new Exchange on the call's Transmitter before continuing the
 * chain. The static helpers decide which headers survive a merge and drop bodies from responses
 * kept only as metadata.
 */
package app.caro.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import connection.Exchange;
import connection.ExchangeFinder;
import connection.RouteException;
import connection.Transmitter;
import http.CacheControl;
import http.CacheStrategy;
import http.Client;
import http.Headers;
import http.HeadersBuilder;
import http.Interceptor;
import http.Internal;
import http.Protocol;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBuilder;
import pipeline.ExchangeCodec;
import pipeline.RealChain;
import util.Util;

import net.ixrovio.caro.App;

public final class CacheInterceptor implements Interceptor {

    /**
     * Set once at construction and read on every intercept call: 0 adds request headers, 1 runs
     * the cache logic, and any other value opens a connection and exchange.
     */
    public final int mode;
    public static CacheInterceptor instance;

    public CacheInterceptor(int mode) {
        this.mode = mode;
    }
    /**
     * Returns false for the eight hop-by-hop headers named here, compared ignoring case, and true
     * for all others; for example "keep-alive" gives false and "ETag" gives true.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Rebuilds the response with its body set to null so it can hang off another response as
     * cacheResponse or networkResponse; a null response, or one already without a body, comes back
     * unchanged.
     */
    public static Response stripBody(Response response) {
        if (response != null && response.body != null) {
            ResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    @Override
    public final Response intercept(RealChain chain) {
        switch (this.mode) {
            case 0: {
                // Adds the version and id headers to every request
                RequestBuilder builder = chain.request.newBuilder();
                final HeadersBuilder headers = builder.headers;
                headers.set("version", String.valueOf(26));
                headers.set("id", App.androidId);
                return chain.proceed(builder.build());
            }
            case 1: {
                System.currentTimeMillis();

                Request request = chain.request;
                // Starts from a strategy built from the request; an only-if-cached request
                // replaces it below with one holding neither request nor response, which leads to
                // the 504.
                CacheStrategy strategy = new CacheStrategy(request, null, 14);
                if (request != null) {
                    CacheControl cacheControl = request.cacheControl;
                    // Cache-Control is parsed from the headers at most once and stored on the
                    // request, so later reads reuse the parsed value.
                    if (cacheControl == null) {
                        cacheControl = CacheControl.parse(request.headers);
                        request.cacheControl = cacheControl;
                    }
                    if (cacheControl.onlyIfCached) {
                        strategy = new CacheStrategy(null, null, 14);
                    }
                }
                Request request2 = (Request) strategy.first;
                Response response = (Response) strategy.second;
                // With nothing to send and nothing cached, a synthetic 504 is returned without
                // using the network; sentRequestAtMillis is -1 because no request went out.
                if (request2 == null && response == null) {
                    ResponseBuilder builder = new ResponseBuilder();
                    builder.request = chain.request;
                    builder.protocol = Protocol.HTTP_1_1;
                    builder.code = 504;
                    builder.message = "Unsatisfiable Request (only-if-cached)";
                    builder.body = Util.EMPTY_RESPONSE;
                    builder.sentRequestAtMillis = -1L;
                    builder.receivedResponseAtMillis = System.currentTimeMillis();
                    return builder.build();
                }
                // No network request is needed, so the cached response is returned with a
                // body-less copy of itself attached as cacheResponse.
                if (request2 == null) {
                    ResponseBuilder builder = response.newBuilder();
                    Response strip = stripBody(response);
                    if (strip != null) {
                        ResponseBuilder.checkSupportResponse("cacheResponse", strip);
                    }
                    builder.cacheResponse = strip;
                    return builder.build();
                }
                Response response2 = chain.proceed(request2);
                if (response != null) {
                    if (response2.code == 304) {
                        ResponseBuilder builder = response.newBuilder();

                        // Merge cached and network headers
                        ArrayList<String> arrayList = new ArrayList<String>(20);
                        Headers cachedHeaders = response.headers;
                        int count = cachedHeaders.size();
                        for (int i = 0; i < count; i++) {
                            String name = cachedHeaders.name(i);
                            String value = cachedHeaders.value(i);
                            // A cached header is dropped if it is a Warning whose value starts
                            // with 1; otherwise it is kept only if it is one of the three Content-
                            // headers, a hop-by-hop header, or missing from the 304 response. For
                            // example, cached ETag a with network ETag b drops a here, and the
                            // next loop adds b.
                            if ((!"Warning".equalsIgnoreCase(name) || !value.startsWith("1")) && ("Content-Length".equalsIgnoreCase(name) || "Content-Encoding".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name) || !isEndToEndHeader(name) || response2.headers.get(name) == null)) {
                                Internal.instance.getClass();
                                arrayList.add(name);
                                arrayList.add(value.trim());
                            }
                        }
                        Headers networkHeaders = response2.headers;
                        int size = networkHeaders.size();
                        for (int j = 0; j < size; j++) {
                            String name2 = networkHeaders.name(j);
                            // Network headers are added only when end-to-end and not one of the
                            // three Content- headers, so those three are taken only from the
                            // cached response.
                            if (!"Content-Length".equalsIgnoreCase(name2) && !"Content-Encoding".equalsIgnoreCase(name2) && !"Content-Type".equalsIgnoreCase(name2) && isEndToEndHeader(name2)) {
                                Internal internal = Internal.instance;
                                String value2 = networkHeaders.value(j);
                                internal.getClass();
                                arrayList.add(name2);
                                arrayList.add(value2.trim());
                            }
                        }
                        String[] strArr = arrayList.toArray(new String[arrayList.size()]);
                        HeadersBuilder headersBuilder = new HeadersBuilder(26);
                        Collections.addAll(headersBuilder.list, strArr);
                        builder.headers = headersBuilder;
                        builder.sentRequestAtMillis = response2.sentRequestAtMillis;
                        builder.receivedResponseAtMillis = response2.receivedResponseAtMillis;
                        Response strip = stripBody(response);
                        if (strip != null) {
                            ResponseBuilder.checkSupportResponse("cacheResponse", strip);
                        }
                        builder.cacheResponse = strip;
                        Response strip2 = stripBody(response2);
                        if (strip2 != null) {
                            ResponseBuilder.checkSupportResponse("networkResponse", strip2);
                        }
                        builder.networkResponse = strip2;
                        builder.build();
                        response2.body.close();
                        throw null;
                    }
                    // Any status other than 304 means the cached copy is not used, so its body is
                    // closed before the network response is returned.
                    Util.closeQuietly(response.body);
                }
                // The network response goes back with body-less copies of both responses attached;
                // with no cached response, stripBody passes null through and cacheResponse stays
                // null.
                ResponseBuilder builder = response2.newBuilder();
                Response strip = stripBody(response);
                if (strip != null) {
                    ResponseBuilder.checkSupportResponse("cacheResponse", strip);
                }
                builder.cacheResponse = strip;
                Response strip2 = stripBody(response2);
                if (strip2 != null) {
                    ResponseBuilder.checkSupportResponse("networkResponse", strip2);
                }
                builder.networkResponse = strip2;
                return builder.build();
            }
            default: {
                // Opens a connection and an exchange for the request
                Request request1 = chain.request;
                final Transmitter allocation = chain.transmitter;
                // True for every method except GET; the value is passed straight to
                // findHealthyConnection.
                final boolean getMethod = !(request1.method.equals("GET"));
                final ExchangeCodec codec;
                // Checked under the transmitter's lock: a released transmitter, or one still
                // holding an unclosed exchange, cannot start another, and either case throws
                // IllegalStateException.
                synchronized (allocation.lock) {
                    if (allocation.released) {
                        throw new IllegalStateException("released");
                    }
                    if (allocation.exchange != null) {
                        throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
                    }
                }
                final ExchangeFinder find = allocation.exchangeFinder;
                final Client okHttpClient = allocation.client;
                find.getClass();
                final int connectTimeout = chain.connectTimeout;
                final int readTimeout = chain.readTimeout;
                final int writeTimeout = chain.writeTimeout;
                okHttpClient.getClass();
                final boolean retryOnFailure = okHttpClient.retryOnConnectionFailure;
                try {
                    // Timeouts come from the chain and the retry flag from the client; the
                    // connection found is turned into a codec tied to this chain.
                    codec = find.findHealthyConnection(connectTimeout, retryOnFailure, getMethod, readTimeout, writeTimeout).newCodec(okHttpClient, chain);
                }
                catch (final RouteException routeException) {
                    // Each failure is recorded on the finder before rethrowing, and a plain
                    // IOException is wrapped so callers only see RouteException.
                    find.trackFailure();
                    throw routeException;
                }
                catch (final IOException ex) {
                    find.trackFailure();
                    throw new RouteException(ex);
                }
                final Exchange connection = new Exchange(allocation, allocation.call, allocation.eventListener, allocation.exchangeFinder, codec);
                // The exchange is stored and its done flags reset under the same lock as the check
                // above, so another intercept on this transmitter fails that check until the
                // exchange is cleared.
                synchronized (allocation.lock) {
                    allocation.exchange = connection;
                    allocation.exchangeRequestDone = false;
                    allocation.exchangeResponseDone = false;
                }
                return chain.proceedWithExchange(request1, allocation, connection);
            }
        }
    }
}
