// Stand-in (stubs/) for Kotlin's Reflection under the shrunk name LambdaBase uses: a is the factory instance.
package k5;

public final class l_2 {
    public static final l_2 a = new l_2();
}
