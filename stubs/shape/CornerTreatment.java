// Stand-in (stubs/) for Material Components' CornerTreatment: writes a corner's shape into a ShapePath.
package shape;

public interface CornerTreatment {
    void getCornerPath(ShapePath corner, float interpolation, float size);
}
