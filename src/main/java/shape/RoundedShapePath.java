/*
 * Builds the outline of a rectangle with treated corners and edges into a caller's Path. For each
 * of four positions, it takes a corner shape from the model's corner treatment and places it at a
 * bounds corner with a translate-and-rotate matrix. Consecutive corners are then joined by an
 * edge. Edges that overlap a neighbouring corner go into a separate path, which is merged by union
 * at the end. Shape paths, matrices and scratch arrays are reused fields, so one instance must not
 * build two paths at once. An optional PathListener receives copies of each corner's and edge's
 * operations and matrix.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class RoundedShapePath {
    /**
     * One corner shape per position, in corner-local coordinates: 0 top-right, 1 bottom-right, 2
     * bottom-left, 3 top-left.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * Each edge transform starts at its corner's mapped end point and uses that corner's rotation.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    /**
     * Collects overlapping edges as separate contours.
     */
    public final Path edgePath = new Path();
    /**
     * Holds the bounds rectangle that is subtracted from overlapping edge shapes.
     */
    public final Path rectPath = new Path();
    public final ShapePath edgeShapePath = new ShapePath();
    /**
     * Scratch arrays for Matrix.mapPoints. They are overwritten at every step, so their values
     * hold only until the next mapping.
     */
    public final float[] mappedPoint = new float[2];
    public final float[] mappedPoint2 = new float[2];
    /**
     * Scratch path for the current edge's transformed shape.
     */
    public final Path cornerPath = new Path();
    /**
     * Scratch path for a transformed corner inside hasVisibleArea.
     */
    public final Path boundsPath = new Path();
    /**
     * Set to true by the constructor. When set, edges that overlap a corner go to the edge path
     * instead of the main path.
     */
    public final boolean clipEnabled;

    public RoundedShapePath() {
        this.clipEnabled = true;
        for (int i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Resets the output and then works in two passes. First, every corner shape and transform is
     * computed, because each edge needs the next corner's mapped start point. Second, corners and
     * edges are appended in order 0 to 3, and edge 3 leads back to corner 0 before the path
     * closes.
     */
    public final void buildPath(ShapeAppearanceModel shapeModel, float interpolation, RectF bounds, PathListener pathListener, Path path) {
        path.rewind();
        Path edgePath = this.edgePath;
        edgePath.rewind();
        Path inverseEdge = this.rectPath;
        inverseEdge.rewind();
        inverseEdge.addRect(bounds, Path.Direction.CW);
        int index;
        for (index = 0; index < 4; ++index) {
            this.setCornerPath(index, shapeModel, interpolation, bounds);
            this.setCornerTransform(index, bounds);
        }

        for (index = 0; index < 4; ++index) {
            this.appendCornerPath(index, shapeModel, path, pathListener);
            this.appendEdgePath(index, shapeModel, bounds, edgePath, path, pathListener);
        }

        path.close();
        edgePath.close();

        // Overlapping edges are merged only if any were drawn. The union adds them to the outline.
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Fills this position's corner shape through its corner treatment, using the interpolation and the corner
     * size for these bounds.
     */
    private void setCornerPath(int position, ShapeAppearanceModel shapeModel, float interpolation, RectF bounds) {
        // Position 1 is bottom-right, 2 bottom-left, 3 top-left, and any other value top-right.
        CornerSize cornerSize = position != 1 ? (position != 2 ? (position != 3 ? shapeModel.topRightCorner : shapeModel.topLeftCorner) : shapeModel.bottomLeftCorner) : shapeModel.bottomRightCorner;
        CornerTreatment cornerTreatment = position != 1 ? (position != 2 ? (position != 3 ? shapeModel.topRightCornerTreatment : shapeModel.topLeftCornerTreatment) : shapeModel.bottomLeftCornerTreatment) : shapeModel.bottomRightCornerTreatment;
        ShapePath corner = this.cornerPaths[position];
        cornerTreatment.getCornerPath(corner, interpolation, cornerSize.getSize(bounds));
    }

    private void setCornerTransform(int position, RectF bounds) {
        // The rotation grows by 90 degrees per position: 0 gives 90, 1 gives 180, 2 gives 270, 3
        // gives 0.
        float angle = (float) ((position + 1) % 4 * 90);
        this.cornerTransforms[position].reset();
        PointF point = this.tempPoint;
        if (position == 1)
            point.set(bounds.right, bounds.bottom);
        else if (position == 2)
            point.set(bounds.left, bounds.bottom);
        else if (position == 3)
            point.set(bounds.left, bounds.top);
        else
            point.set(bounds.right, bounds.top);

        // Translate followed by preRotate rotates local points first and then moves them. For
        // example, position 1 with bounds (0,0,100,50) rotates 180 degrees about the origin and
        // lands at (100,50).
        this.cornerTransforms[position].setTranslate(point.x, point.y);
        this.cornerTransforms[position].preRotate(angle);

        ShapePath corner = this.cornerPaths[position];
        // The edge transform starts where this corner's shape ends, mapped to output coordinates.
        this.mappedPoint[0] = corner.endX;
        this.mappedPoint[1] = corner.endY;
        this.cornerTransforms[position].mapPoints(this.mappedPoint);
        this.edgeTransforms[position].reset();
        this.edgeTransforms[position].setTranslate(this.mappedPoint[0], this.mappedPoint[1]);
        this.edgeTransforms[position].preRotate(angle);
    }

    private void appendCornerPath(int position, ShapeAppearanceModel shapeModel, Path path, PathListener listener) {
        ShapePath corner = this.cornerPaths[position];
        this.mappedPoint[0] = corner.startX;
        this.mappedPoint[1] = corner.startY;
        this.cornerTransforms[position].mapPoints(this.mappedPoint);
        // Corner 0 opens the contour with moveTo. Later corners join from the previous edge with
        // lineTo.
        if (position == 0)
            path.moveTo(this.mappedPoint[0], this.mappedPoint[1]);
        else
            path.lineTo(this.mappedPoint[0], this.mappedPoint[1]);
        this.cornerPaths[position].applyTo(this.cornerTransforms[position], path);
        if (listener != null) {
            Matrix matrix = this.cornerTransforms[position];
            // Flag indices 0–3 belong to corners and 4–7 to edges.
            ShapeState shapeState = listener.state;
            shapeState.flags.set(position, false);
            corner.setAngle(corner.angle);
            // The matrix and operation list are copied for the snapshot, because the originals are
            // rewritten on the next build.
            Matrix copy = new Matrix(matrix);
            ArrayList ops = new ArrayList<>(corner.operations);
            ShapePathSnapshot snapshot = new ShapePathSnapshot(ops, copy);
            shapeState.cornerSnapshots[position] = snapshot;
        }
    }

    private void appendEdgePath(int position, ShapeAppearanceModel shapeModel, RectF bounds, Path edgePath, Path path, PathListener listener) {
        // Edge i joins the end of corner i to the start of corner (i+1)%4, so edge 3 wraps to
        // corner 0.
        int nextPosition = (position + 1) % 4;
        ShapePath corner = this.cornerPaths[position];
        this.mappedPoint[0] = corner.endX;
        this.mappedPoint[1] = corner.endY;
        this.cornerTransforms[position].mapPoints(this.mappedPoint);
        ShapePath nextCorner = this.cornerPaths[nextPosition];
        this.mappedPoint2[0] = nextCorner.startX;
        this.mappedPoint2[1] = nextCorner.startY;
        this.cornerTransforms[nextPosition].mapPoints(this.mappedPoint2);
        // The length is the straight-line distance between those points, minus 0.001 and clamped
        // at zero. For example, points 60 apart give 59.999, and coinciding points give 0.
        float edgeLength = (float) Math.hypot((double) (this.mappedPoint[0] - this.mappedPoint2[0]), (double) (this.mappedPoint[1] - this.mappedPoint2[1]));
        edgeLength = Math.max(edgeLength - 0.001F, 0F);
        this.mappedPoint[0] = corner.endX;
        this.mappedPoint[1] = corner.endY;
        this.cornerTransforms[position].mapPoints(this.mappedPoint);
        float edgeCenterDistance;
        if (position != 1 && position != 3)
            edgeCenterDistance = Math.abs(bounds.centerY() - this.mappedPoint[1]);
        else
            edgeCenterDistance = Math.abs(bounds.centerX() - this.mappedPoint[0]);

        ShapePath edge = this.edgeShapePath;
        edge.setAngles(0F, 270F, 0F);
        Object edgeTreatment = position != 1 ? (position != 2 ? (position != 3 ? shapeModel.topEdgeTreatment : shapeModel.leftEdgeTreatment) : shapeModel.bottomEdgeTreatment) : shapeModel.rightEdgeTreatment;
        edgeTreatment.getClass();
        edge.addArc(edgeLength, 0);
        Path edgeShape = this.cornerPath;
        edgeShape.reset();
        edge.applyTo(this.edgeTransforms[position], edgeShape);
        // Edges overlapping a neighbouring corner are drawn into the separate edge path
        if (this.clipEnabled && (this.hasVisibleArea(edgeShape, position) || this.hasVisibleArea(edgeShape, nextPosition))) {
            // The part of the edge inside the bounds is cut away. The edge then starts with its
            // own moveTo in the edge path, so it forms a separate contour.
            edgeShape.op(edgeShape, this.rectPath, Path.Op.DIFFERENCE);
            this.mappedPoint[0] = edge.startX;
            this.mappedPoint[1] = edge.startY;
            this.edgeTransforms[position].mapPoints(this.mappedPoint);
            edgePath.moveTo(this.mappedPoint[0], this.mappedPoint[1]);
            edge.applyTo(this.edgeTransforms[position], edgePath);
        } else
            edge.applyTo(this.edgeTransforms[position], path);
        if (listener != null) {
            Matrix matrix = this.edgeTransforms[position];
            ShapeState shapeState = listener.state;
            shapeState.flags.set(position + 4, false);
            edge.setAngle(edge.angle);
            Matrix copy = new Matrix(matrix);
            ArrayList ops = new ArrayList<>(edge.operations);
            ShapePathSnapshot snapshot = new ShapePathSnapshot(ops, copy);
            shapeState.edgeSnapshots[position] = snapshot;
        }
    }

    /**
     * Maps this position's corner into boundsPath and replaces the passed path with its
     * intersection with that corner. It returns true when the intersection's bounds are not empty.
     */
    public final boolean hasVisibleArea(Path cornerPath, int position) {
        Path cornerShape = this.boundsPath;
        cornerShape.reset();
        this.cornerPaths[position].applyTo(this.cornerTransforms[position], cornerShape);
        RectF actualBounds = new RectF();
        cornerPath.computeBounds(actualBounds, true);
        cornerShape.computeBounds(actualBounds, true);
        cornerPath.op(cornerShape, Path.Op.INTERSECT);
        cornerPath.computeBounds(actualBounds, true);
        return !actualBounds.isEmpty() || actualBounds.width() > 1F && actualBounds.height() > 1F;
    }
}
