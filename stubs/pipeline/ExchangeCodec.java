// Stand-in (stubs/) for OkHttp's ExchangeCodec under the name the first commit uses: a type only (never used).
package pipeline;

public final class ExchangeCodec {
}
