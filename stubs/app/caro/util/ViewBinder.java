// Stand-in (stubs/) for Material Components' CornerTreatment under the name RoundedShapePath uses: writes a corner's shape into a ShapePath.
package app.caro.util;

import shape.ShapePath;

public interface ViewBinder {
    void applyEdge(ShapePath corner, float interpolation, float size);
}
