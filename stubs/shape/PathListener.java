// Stand-in (stubs/) for Material Components' shape path listener: holds the ShapeState it fills.
package shape;

public final class PathListener {
    public ShapeState state;
}
