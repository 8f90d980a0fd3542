/*
 * Closes a notice dialog by removing its layout from the container that holds it and clearing the
 * activity's noticeShown flag.
 */
package app.caro.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.caro.binding.DialogViewHolder;
import net.ixrovio.caro.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final ConstraintLayout container;
    public final DialogViewHolder viewHolder;

    public DialogClickListener(MainActivity mainActivity, ConstraintLayout constraintLayout, DialogViewHolder dialogViewHolder, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.container = constraintLayout;
        this.viewHolder = dialogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup viewGroup = this.container;
        DialogViewHolder dialogViewHolder = this.viewHolder;
        MainActivity mainActivity = this.activity;
        // Both modes act alike; DialogObserver gives mode 0 to the close button and mode 1 to the
        // dialog root, so a tap on either closes it.
        switch (mode) {
        case 0: {
            viewGroup.removeView(dialogViewHolder.layout);
            // Clearing the flag lets DialogObserver open the next notice.
            mainActivity.noticeShown = false;
            break;
        }
        default: {
            viewGroup.removeView(dialogViewHolder.layout);
            mainActivity.noticeShown = false;
            break;
        }
        }
    }
}
