// Stand-in (stubs/) for Kotlin's Continuation under the shrunk name LambdaBase uses.
package c5;

public interface d_2 {
}
