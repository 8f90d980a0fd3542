package app.menu.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import net.ixrovio.caro.menu.MenuFragment;

/**
 * A sideways swipe over the level pages steps the level as btn_next (swipe left) or btn_prev
 * (swipe right) does.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MenuFragment fragment;

    public GestureListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        new MenuClickListener(fragment, velocityX < 0 ? 2 : 3).onClick(fragment.scrollView);
        return true;
    }
}
