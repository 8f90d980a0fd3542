// Stand-in (stubs/) for Material Components' CornerSize: a corner's size for given bounds.
package shape;

import android.graphics.RectF;

public interface CornerSize {
    float getSize(RectF bounds);
}
