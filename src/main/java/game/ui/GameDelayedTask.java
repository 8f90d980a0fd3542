/*
 * Runs game-screen steps posted for later. Action 0 resumes play after a start: it enables board
 * clicks for the human or schedules the bot's move, plays the start sound, and shows the start
 * message. Any other action follows the ad layout that GameAnimationListener shows. While the game
 * is active, it shows a loaded interstitial or requests one, and observes the ad state with a
 * DialogObserver. Otherwise it hides the ad layout and shows the result dialog if a winner was
 * recorded.
 */
package game.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.caro.main.AdManager;
import app.caro.main.DialogObserver;
import app.caro.main.SoundManager;

import net.ixrovio.caro.App;
import net.ixrovio.caro.MainActivity;
import net.ixrovio.caro.game.GameFragment;

public final class GameDelayedTask implements Runnable {
	public final int action;
	public final GameFragment fragment;

	public GameDelayedTask(GameFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0: {
				// Clicks are enabled only on the human's turn, and the bot's move is scheduled
				// only when it is the bot's turn.
				if (fragment.currentPlayer == fragment.humanSymbol && fragment.boardView != null) {
					fragment.boardView.setClickAble(true);
				}
				if (fragment.currentPlayer == fragment.botSymbol) {
					fragment.scheduleNextMove(true);
				}
				// The sound plays only while the game is active and the "sound" preference, which
				// defaults to true, is on.
				if (fragment.gameActive && App.prefs.getBoolean("sound", true)) {
					SoundManager soundManager = SoundManager.getInstance();
					soundManager.playSound(soundManager.startSoundId);
				}
				fragment.showStartMessage();
			}
			return;
			default: {
				// The task runs after a delay, so it stops if the binding is gone or the activity
				// is missing or finishing.
				if (fragment.binding == null ||
						fragment.getActivity() == null || fragment.getActivity().isFinishing())
					return;
				if (fragment.gameActive) {
					AdManager adManager = AdManager.getInstance();
					FragmentActivity activity = fragment.getActivity();
					InterstitialAd interstitialAd = adManager.interstitialAd;
					if (interstitialAd != null) {
						interstitialAd.show(activity);
					} else {
						// No ad ready: reset the state and request a new one
						adManager.interstitialState.setValue(null);
						adManager.loadInterstitial(activity);
					}
					// The observer is added whether or not an ad was shown. DialogObserver action
					// 1 then reacts to later changes of the ad state.
					AdManager.getInstance().interstitialState.observe(fragment.getActivity(), new DialogObserver(fragment, 1));

					if (((MainActivity) fragment.getActivity()).adLoadStarted.get()) {
						AdManager.getInstance().loadInterstitial(fragment.getActivity());
					}
				} else {
					fragment.binding.layoutAd.setVisibility(View.GONE);
					// Clearing isBotTurn ends the wait. The result dialog appears only when
					// lastWinner is set.
					fragment.isBotTurn = false;
					if (fragment.lastWinner != null) {
						fragment.showResultDialog();
					}
				}
			}
		}
	}
}
