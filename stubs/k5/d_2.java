// Stand-in (stubs/) for Kotlin's FunctionBase under the shrunk name LambdaBase uses: d() is getArity().
package k5;

public interface d_2 {
    int d();
}
