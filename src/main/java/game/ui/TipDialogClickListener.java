/*
 * Handles the tip dialog's three click targets. Every action removes the dialog from its parent
 * layout and clears tipShown, so a new tip can open. Action 2 also spends a coin and refreshes the
 * coin count and tip button. It then asks the game state for the best move for the human symbol on
 * a copy of the board and places that move.
 */
package game.ui;

import app.caro.dialog.DialogTipBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Node;
import net.ixrovio.caro.game.GameFragment;

public final class TipDialogClickListener implements View.OnClickListener {
	public final int action;
	public final GameFragment fragment;
	public final ConstraintLayout layout;
	public final DialogTipBinding dialogBinding;

	public TipDialogClickListener(GameFragment fragment, ConstraintLayout layout, DialogTipBinding dialogBinding, int action) {
		this.action = action;
		this.fragment = fragment;
		this.layout = layout;
		this.dialogBinding = dialogBinding;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				layout.removeView(dialogBinding.rootView);
				fragment.tipShown = false;
			}
			return;
			case 1: {
				layout.removeView(dialogBinding.rootView);
				fragment.tipShown = false;
			}
			return;
			default: {
				layout.removeView(dialogBinding.rootView);
				fragment.tipShown = false;

				// The dialog is already removed at this point, so an early return here still
				// leaves the tip state consistent.
				if (fragment.binding == null || fragment.getActivity() == null || fragment.getActivity().isFinishing())
					return;

				// A coin is taken only if the count is positive, so the count never goes below
				// zero here. For example, 1 becomes 0, the check below then disables the tip
				// button, and the label shows "0".
				if (App.getCoin() > 0L) {
					App.setCoin(App.getCoin() - 1L);
				}
				if (App.getCoin() <= 0L) {
					fragment.binding.btnTip.setEnabled(false);
				}
				fragment.binding.tvTip.setText(String.valueOf(App.getCoin()));

				// Copy the 17x17 board before asking for a hint
				int[][] board = new int[17][17];
				for (int i = 0; i < 17; i++)
					for (int j = 0; j < 17; j++)
						board[i][j] = fragment.boardView.getBoard()[i][j];

				// The search gets a deep copy of the int grid, so any writes it makes leave the
				// board view's array unchanged. 10 is passed as its last argument.
				Node hint = fragment.gameState.findBestMove(board, fragment.humanSymbol, 10);
				if (fragment.boardView != null) {
					fragment.boardView.placeMove(hint.row, hint.col);
				}
			}
		}
	}
}
