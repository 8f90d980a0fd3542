package net.ixrovio.caro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.caro.main.StyleableRes;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public float strokeWidth;
    public Integer strokeColor;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.CustomTextView);
            // Stroke settings are read only when strokeColor is set. Otherwise strokeColor stays
            // null and onDraw draws once, normally.
            if (a.hasValue(StyleableRes.CustomTextView_strokeColor)) {
                // Defaults are 1 px for width and 10 px for miter.
                float strokeWidth = a.getDimensionPixelSize(StyleableRes.CustomTextView_strokeWidth, 1);
                int strokeColor = a.getColor(StyleableRes.CustomTextView_strokeColor, Color.BLACK);
                float strokeMiter = a.getDimensionPixelSize(StyleableRes.CustomTextView_strokeMiter, 10);
                int strokeJoinStyle = a.getInt(StyleableRes.CustomTextView_strokeJoinStyle, 0);

                Paint.Join strokeJoin = null;

                // Any join value other than 0, 1 or 2 leaves strokeJoin null.
                switch (strokeJoinStyle) {
                    case 0: strokeJoin = Paint.Join.MITER; break;
                    case 1: strokeJoin = Paint.Join.BEVEL; break;
                    case 2: strokeJoin = Paint.Join.ROUND; break;
                }
                this.strokeWidth = strokeWidth;
                this.strokeColor = strokeColor;
                this.strokeJoin = strokeJoin;
                this.strokeMiter = strokeMiter;
            }
            a.recycle();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The color is captured before the stroke pass overwrites it, so the fill pass can restore
        // it.
        final int currentTextColor = this.getCurrentTextColor();
        // if set stroke color make TextView with stroke effect
        if(strokeColor != null){
            final Paint paint = this.getPaint(); // Need to get paint from TextView
            paint.setStyle(Paint.Style.STROKE); // Set style to STROKE
            paint.setStrokeJoin(this.strokeJoin); // set stroke style
            paint.setStrokeMiter(this.strokeMiter); // set stroke miter
            this.setTextColor(this.strokeColor); // set stroke color
            paint.setStrokeWidth(this.strokeWidth); // set stroke width

            super.onDraw(canvas); // Draw text with STROKE property

            // The paint is the one TextView itself draws with, so it must go back to FILL or the
            // second pass would also be outlined.
            paint.setStyle(Paint.Style.FILL); // Reset Style of Paint to FILL
            this.setTextColor(currentTextColor); // set color of text to original color
        }
        super.onDraw(canvas); // and draw it again so that it is visible over the stroke
    }
}
