/*
 * Draws a rounded rectangle filled with a sweep gradient that turns one degree further each frame.
 * onMeasure rebuilds the clip path and the gradient for the measured size. onDraw rotates the
 * gradient about the view's center, paints the path and invalidates itself, so drawing repeats for
 * as long as the view is drawn.
 */
package net.ixrovio.caro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class SweepView extends View {
    /**
     * Colors pair with gradientPositions index by index; both hold seven entries, and red at both
     * ends makes the seam between 0 and 1 match.
     */
    public final int[] gradientColors = {Color.RED, Color.MAGENTA, Color.YELLOW, Color.MAGENTA, Color.RED, Color.YELLOW, Color.RED};
    public final float[] gradientPositions = {0.0f, 1.0f / 6.0f, 1.0f * 2 / 6.0f, 0.5f, 2.0f / 3.0f, 5.0f / 6.0f, 1.0f};
    public SweepGradient shader;
    public final Rect bounds = new Rect();
    public final RectF boundsF = new RectF();
    public final Matrix matrix = new Matrix();
    public float rotation = 0;
    public final Path clipPath = new Path();
    /**
     * Eight values, an x and a y radius for each of the four corners, all 20 px.
     */
    public final float[] borderRadius = {20, 20, 20, 20, 20, 20, 20, 20};
    public final Paint paint = new Paint();

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setShader(shader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // rotation is read and then incremented, so successive frames turn by 0, 1, 2 and so on
        // degrees; the reset after drawing keeps each frame's angle equal to rotation instead of
        // piling rotations up.
        matrix.postRotate(rotation++, bounds.width() / 2f, bounds.height() / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawPath(clipPath, paint);
        matrix.reset();
        // Requests the next frame at once, which keeps the gradient turning.
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        bounds.set(0, 0, width, height);
        boundsF.set(0, 0, width, height);
        clipPath.reset();
        clipPath.addRoundRect(boundsF, borderRadius, Path.Direction.CW);

        // The shader is built on every measure, centered on the measured size that onDraw turns
        // it about. onDraw relies on it existing by then.
        final float centerX = bounds.centerX();
        final float centerY = bounds.centerY();
        shader = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);
    }
}
