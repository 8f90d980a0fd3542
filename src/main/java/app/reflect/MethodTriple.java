/*
 * Groups three reflected Method references into one immutable value. Any of them may be null, as
 * MethodHolder.EMPTY shows.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class MethodTriple {
    public final Method firstMethod;
    public final Method secondMethod;
    public final Method thirdMethod;

    public MethodTriple(Method firstMethod, Method secondMethod, Method thirdMethod) {
        this.firstMethod = firstMethod;
        this.secondMethod = secondMethod;
        this.thirdMethod = thirdMethod;
    }
}
