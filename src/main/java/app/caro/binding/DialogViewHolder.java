package app.caro.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of an overlay dialog (result, resign or restart, notice). layout is the dialog root that the
 * close listeners remove from its container.
 */
public final class DialogViewHolder {
    public final ConstraintLayout layout;
    public final View button;
    public final View container;
    public final View resultLayout;
    public final View text;

    /** dialog_result: continue button, outside area, result panel and text. */
    public DialogViewHolder(ConstraintLayout layout, View btnContinue, View fnContainer, View layoutResult, View tvResult) {
        this.layout = layout;
        this.button = btnContinue;
        this.container = fnContainer;
        this.resultLayout = layoutResult;
        this.text = tvResult;
    }

    /** dialog_resign and dialog_restart: close image, action button and outside area. */
    public DialogViewHolder(ConstraintLayout layout, View btnClose, View btnAction, View btnContainer) {
        this(layout, btnClose, btnContainer, null, btnAction);
    }

    /** dialog_notify: close button and text. */
    public DialogViewHolder(ConstraintLayout layout, View btnClose, View tvContent) {
        this(layout, btnClose, null, null, tvContent);
    }
}
