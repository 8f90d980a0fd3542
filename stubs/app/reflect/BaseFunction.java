// Stand-in (stubs/) for Kotlin's coroutine BaseContinuationImpl under the name LambdaBase uses: holds the completion.
package app.reflect;

public abstract class BaseFunction {
    public final c5.d_2 completion;

    public BaseFunction(c5.d_2 completion) {
        this.completion = completion;
    }
}
