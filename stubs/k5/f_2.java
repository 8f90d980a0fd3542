// Stand-in (stubs/) for Kotlin's Intrinsics under the shrunk name LambdaBase uses: d is checkNotNullExpressionValue.
package k5;

public final class f_2 {
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
