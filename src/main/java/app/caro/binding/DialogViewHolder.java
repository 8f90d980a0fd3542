package app.caro.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An overlay dialog (result, resign or restart, notice) whose root, layout, the close listeners
 * remove from its container. Its other views are wired by the code that builds it.
 */
public final class DialogViewHolder {
    public final ConstraintLayout layout;

    /** dialog_result: continue button, outside area, result panel and text. */
    public DialogViewHolder(ConstraintLayout layout, View btnContinue, View fnContainer, View layoutResult, View tvResult) {
        this.layout = layout;
    }

    /** dialog_resign and dialog_restart: close image, action button and outside area. */
    public DialogViewHolder(ConstraintLayout layout, View btnClose, View btnAction, View btnContainer) {
        this.layout = layout;
    }

    /** dialog_notify: close button and text. */
    public DialogViewHolder(ConstraintLayout layout, View btnClose, View tvContent) {
        this.layout = layout;
    }
}
