/*
 * Reacts to the end of a notification animation on the game screen, and ignores start and repeat
 * events. Both actions hide the notify text. Action 0 then clears boardReady. Any other action
 * decides whether an interstitial ad comes before the result dialog.
 */
package game.ui;

import android.view.View;
import android.view.animation.Animation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.caro.main.AdManager;

import net.ixrovio.caro.MainActivity;
import net.ixrovio.caro.game.GameFragment;

public final class GameAnimationListener implements Animation.AnimationListener {
	public final int action;
	public final GameFragment fragment;

	public GameAnimationListener(GameFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		switch (action) {
			default:
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		switch (action) {
			case 0: {
				if (fragment.binding != null) {
					fragment.binding.tvNotify.setVisibility(View.GONE);
				}
				// Clearing boardReady lets the restart guard in DialogActionListener pass.
				fragment.boardReady = false;
			}
			return;
			default: {
				if (fragment.binding != null) {
					fragment.binding.tvNotify.setVisibility(View.GONE);
				}
				// Continues only while a bot turn is pending, the game is active, and the activity
				// exists and is not finishing.
				if (fragment.isBotTurn && fragment.binding != null && fragment.gameActive &&
						fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

					Boolean adLoaded = (Boolean) AdManager.getInstance().interstitialState.getValue();
					AtomicBoolean adLoadStarted = ((MainActivity) fragment.getActivity()).adLoadStarted;

					// With a loaded ad, the ad layout is shown and GameDelayedTask action 1 runs
					// one second later. Otherwise the result dialog opens at once, and a new
					// interstitial is requested if loading has started.
					if (fragment.gameActive && adLoaded != null && adLoaded && adLoadStarted.get()) {
						fragment.binding.layoutAd.setVisibility(View.VISIBLE);
						fragment.binding.layoutAd.postDelayed(new GameDelayedTask(fragment, 1), 1000L);
					} else {
						fragment.isBotTurn = false;
						fragment.showResultDialog();

						if (adLoadStarted.get()) {
							AdManager.getInstance().loadInterstitial(fragment.getActivity());
						}
					}
				}
			}
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		switch (action) {
			default:
		}
	}
}
