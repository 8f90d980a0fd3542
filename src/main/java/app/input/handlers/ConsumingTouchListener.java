/*
 * Touch listener that consumes every touch event by returning true, which keeps the view's own
 * onTouchEvent from running.
 */
package app.input.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

    public final int kind;

    public ConsumingTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
