// Stand-in (stubs/) for Material Components' ShapePath shadow-compat operation under the name RoundedShapePath uses: copied operations with their matrix.
package shape;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShapePathSnapshot {
    public final ArrayList operations;
    public final Matrix matrix;

    public ShapePathSnapshot(ArrayList operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}
