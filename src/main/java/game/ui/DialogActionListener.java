/*
 * Handles clicks on the three buttons of the dialog that GameClickListener action 2 inflates.
 * Every action removes that dialog from the fragment's content view, and any action other than 0
 * or 1 also restarts the game. The restart writes state the fragment shares with the other
 * listeners: the boardReady and isBotTurn flags, lastWinner, the starting symbol and the current
 * player. It then resets the board and hands the first move to the human or the bot.
 */
package game.ui;

import android.view.View;

import app.caro.binding.DialogViewHolder;
import app.caro.main.SoundManager;

import net.ixrovio.caro.App;
import net.ixrovio.caro.game.GameFragment;

public final class DialogActionListener implements View.OnClickListener {
	/**
	 * 0 and 1 only close the dialog; any other value also restarts.
	 */
	public final int action;
	public final GameFragment fragment;
	public final DialogViewHolder dialogViews;

	public DialogActionListener(GameFragment fragment, DialogViewHolder dialogViews, int action) {
		this.action = action;
		this.fragment = fragment;
		this.dialogViews = dialogViews;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: fragment.binding.content.removeView(dialogViews.layout);
			return;
			case 1: fragment.binding.content.removeView(dialogViews.layout);
			return;
			default: {
				fragment.binding.content.removeView(dialogViews.layout);
				// The restart runs only when boardReady and isBotTurn are both false. Otherwise
				// the click just closes the dialog.
				if (!fragment.boardReady && !fragment.isBotTurn) {
					// The tip button stays enabled only while coins are positive, so a count of 0
					// disables it.
					fragment.binding.btnTip.setEnabled(App.getCoin() > 0L);

					fragment.boardReady = true;
					fragment.isBotTurn = true;
					fragment.lastWinner = null;
					// The starting symbol alternates between 1 and 2 on each restart, and its side
					// moves first. For example, 1 becomes 2.
					fragment.startingSymbol = (fragment.startingSymbol == 1) ? 2 : 1;
					fragment.currentPlayer = fragment.startingSymbol;
					// currentPlayer equals startingSymbol here, so the side that moves first is
					// shown at full opacity and the other at half.
					fragment.binding.lnPlayerHuman.setAlpha(fragment.startingSymbol == fragment.humanSymbol ? 1.0F : 0.5F);
					fragment.binding.lnPlayerRobot.setAlpha(fragment.currentPlayer == fragment.botSymbol ? 1.0F : 0.5F);

					fragment.boardView.setStartGame(fragment.currentPlayer);
					// isBotTurn is true only while the board is being reset.
					fragment.isBotTurn = false;

					if (fragment.boardView != null) {
						// The board takes touches only on the human's turn. When the bot starts,
						// its first move is scheduled instead.
						fragment.boardView.setClickAble(fragment.currentPlayer == fragment.humanSymbol);
					}
					if (fragment.currentPlayer == fragment.botSymbol) {
						fragment.scheduleNextMove(true);
					}
					SoundManager soundManager = SoundManager.getInstance();
					soundManager.playSound(soundManager.startSoundId);
					fragment.showStartMessage();
				}
			}
		}
	}
}
