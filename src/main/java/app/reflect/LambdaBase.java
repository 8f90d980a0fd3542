/*
 * Base class for coroutine lambdas whose arity is fixed at 2. It adds a readable toString when
 * there is no completion.
 */
package app.reflect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase extends BaseContinuationImpl implements FunctionBase<Object> {
    public final int kind;

    public LambdaBase(Continuation<Object> completion) {
        super(completion);
        // Every subclass reports arity 2 through getArity.
        this.kind = 2;
    }

    @Override // FunctionBase
    public final int getArity() {
        return this.kind;
    }

    @Override
    public final String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        // Without a completion the lambda is rendered as its function type.
        String type = this.getClass().getGenericInterfaces()[0].toString();
        // Strips the 21-character "kotlin.jvm.functions." prefix, so
        // "kotlin.jvm.functions.Function2<A, B>" becomes "Function2<A, B>". Type names without
        // that prefix are kept whole.
        String rendered = type.startsWith("kotlin.jvm.functions.") ? type.substring(21) : type;
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        return rendered;
    }
}
