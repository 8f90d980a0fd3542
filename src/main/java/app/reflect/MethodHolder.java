/*
 * Holds an EMPTY MethodTriple with all three methods null, and a settable current triple shared
 * through static fields.
 */
package app.reflect;

public abstract class MethodHolder {
    public static final MethodTriple EMPTY;
    public static MethodTriple current;

    static {
        EMPTY = new MethodTriple(null, null, null);
    }
}
