// Stand-in (stubs/) for Material Components' path listener under the name RoundedShapePath uses: holds the ShapeState it fills.
package app.caro.net;

public final class ApiHolder {
    public Object state;
}
