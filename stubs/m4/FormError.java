// Stand-in (stubs/) for the UMP consent SDK's FormError under the name the first commit uses: a = error code, b = message.
package m4;

public class FormError {
    public int a;
    public String b;
}
