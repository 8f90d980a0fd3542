/*
 * Closes a dialog on click by removing its layout from the fragment's content view. Both branches
 * do the same thing, so the action value does not change the result.
 */
package game.ui;

import android.view.View;

import app.caro.binding.DialogViewHolder;

import net.ixrovio.caro.game.GameFragment;

public final class DialogCloseListener implements View.OnClickListener {
	public final int action;
	public final GameFragment fragment;
	public final DialogViewHolder dialogViews;

	public DialogCloseListener(GameFragment fragment, DialogViewHolder dialogViews, int action) {
		this.action = action;
		this.fragment = fragment;
		this.dialogViews = dialogViews;
	}

	@Override
	public final void onClick(View view) {
		// Case 0 and the default branch are identical.
		switch (action) {
			case 0: fragment.binding.content.removeView(dialogViews.layout);
			return;
			default: fragment.binding.content.removeView(dialogViews.layout);
		}
	}
}
