/*
 * Deferred menu action chosen by kind. Kinds 0 and 2 smooth-scroll the scroll view horizontally to
 * level times screenWidth, kind 1 shakes the gift button, and any other kind jumps to the same
 * spot without animation. For example, level 2 with screenWidth 1080 targets x = 2160.
 */
package app.menu.listeners;

import net.ixrovio.caro.menu.MenuFragment;

public final class MenuScrollRunnable implements Runnable {

    public final int kind;
    public final MenuFragment fragment;

    public MenuScrollRunnable(MenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                fragment.scrollView.smoothScrollTo(fragment.level * fragment.screenWidth, 0);
                return;
            }

            case 1: {
                fragment.shakeGiftButton();
                return;
            }

            case 2: {
                fragment.scrollView.smoothScrollTo(fragment.level * fragment.screenWidth, 0);
                return;
            }

            default: {
                fragment.scrollView.scrollTo(fragment.level * fragment.screenWidth, 0);
                return;
            }
        }
    }
}
