// Stand-in (stubs/) for Material Components' CornerSize under the name RoundedShapePath uses: a corner's size for given bounds.
package shape;

import android.graphics.RectF;

public interface EdgeTreatment {
    float getSize(RectF bounds);
}
