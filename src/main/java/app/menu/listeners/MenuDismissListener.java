/*
 * Dismiss listener that MenuClickListener kind 0 sets on the name sheet. It clears the fragment's
 * initialized flag so a menu dialog can open again. Then, if the fragment still has an activity,
 * it calls hideSystemUi on MainActivity.
 */
package app.menu.listeners;

import android.content.DialogInterface;

import net.ixrovio.caro.MainActivity;
import net.ixrovio.caro.menu.MenuFragment;

public final class MenuDismissListener implements DialogInterface.OnDismissListener {

    public final MenuFragment fragment;

    public MenuDismissListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.initialized = false;
        if (fragment.getActivity() != null) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            activity.hideSystemUi();
        }
    }
}
