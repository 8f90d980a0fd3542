// Stand-in (stubs/) for LiveData's "not set" marker under the name the first commit uses.
package androidx.lifecycle;

public class a0_2 {
    public static final Object k = new Object();
}
