package app.reflect;

import k5.l_2;

public abstract class LambdaBase extends BaseFunction implements k5.d_2 {
    public final int kind;

    public LambdaBase(c5.d_2 completion) {
        super(completion);
        this.kind = 2;
    }

    @Override // k5.d_2
    public final int d() {
        return this.kind;
    }

    @Override
    public final String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        // Without a completion the lambda is rendered as its function type.
        l_2.a.getClass();
        String string = this.getClass().getGenericInterfaces()[0].toString();
        String obj = string.startsWith("kotlin.jvm.functions.") ? string.substring(21) : string;
        k5.f_2.d(obj, "renderLambdaToString(...)");
        return obj;
    }
}
