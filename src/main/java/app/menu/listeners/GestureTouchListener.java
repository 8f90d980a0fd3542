/*
 * Touch listener that either forwards events to a GestureDetector (kind 0) or, for any other kind,
 * tracks taps on a TapTracker. On each ACTION_UP it clears the doubleTap flag if the last tap was
 * too long ago, calls handleTap, then sets the flag again and records the time. That branch
 * returns false, so the view still handles the touch.
 */
package app.menu.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gesture.TapTracker;

public final class GestureTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public GestureTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                return ((GestureDetector) target).onTouchEvent(event);
            }

            default: {
                TapTracker tapTracker = (TapTracker) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The flag stays set during handleTap() only when the previous tap ended within 300 ms.
                    long elapsed = System.currentTimeMillis() - tapTracker.lastTapTime;
                    // For example, a gap of 250 ms keeps the flag set. A gap of 400 ms clears it,
                    // and so does a negative gap after a clock change.
                    if (elapsed >= 0L && elapsed <= 300L) {
                        elapsed = 0L;
                    } else {
                        elapsed = 1L;
                    }

                    if (elapsed != 0L) {
                        tapTracker.doubleTap = false;
                    }

                    tapTracker.handleTap();
                    tapTracker.doubleTap = true;
                    tapTracker.lastTapTime = System.currentTimeMillis();
                }

                return false;
            }
        }
    }
}
