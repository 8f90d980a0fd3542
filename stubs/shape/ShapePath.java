// Stand-in (stubs/) for Material Components' ShapePath under the name RoundedShapePath uses: start/end points, an angle and a list of line operations.
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float angle;
    public final ArrayList<PointF> operations = new ArrayList<>();

    public void setAngles(float start, float startAngle, float endAngle) {
        startX = 0F;
        startY = start;
        endX = 0F;
        endY = start;
        angle = startAngle;
        operations.clear();
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void addArc(float x, float y) {
        operations.add(new PointF(x, y));
        endX = x;
        endY = y;
    }

    /**
     * applyTo only draws straight lines to the recorded points, so any arc becomes a chord, unlike
     * Material Components, whose ShapePath replays its arc operations as arcs.
     */
    public void applyTo(Matrix matrix, Path path) {
        float[] point = new float[2];
        for (PointF operation : operations) {
            point[0] = operation.x;
            point[1] = operation.y;
            matrix.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }
}
