/*
 * Routes clicks on the game screen's controls by action code. Action 0 cycles the board zoom.
 * Actions 1 and 2 inflate a confirm dialog into the fragment's content view and wire its buttons.
 * Action 3 shows the tip dialog over the root layout, and any other code navigates to the menu.
 * Each dialog listener gets the DialogViewHolder built here, so it removes the same layout later.
 * The confirm button of action 1 creates a GameClickListener with code 4, which falls into the
 * default branch.
 */
package game.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.caro.binding.DialogViewHolder;
import app.caro.dialog.DialogTipBinding;
import app.caro.main.AnimRes;
import app.caro.main.DrawableRes;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;
import app.caro.main.StringRes;
import androidx.viewbinding.ViewBindings;

import net.ixrovio.caro.BoardView;
import net.ixrovio.caro.MainActivity;
import net.ixrovio.caro.game.GameFragment;

public final class GameClickListener implements View.OnClickListener {
	public final int action;
	public final GameFragment fragment;

	public GameClickListener(GameFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				if (fragment.binding == null) return;
				BoardView boardView = fragment.binding.boardView;
				// The scale steps by 0.5 and wraps. Starting from 1.0 it goes to 1.5, then 2.0,
				// and the next 2.5 exceeds 2.0, so it resets to 1.0 and sets pendingFix.
				float newScale = boardView.scale + 0.5F;
				boardView.scale = newScale;

				if (newScale > 2.0F) {
					boardView.scale = 1.0F;
					boardView.pendingFix = true;
				}

				// requestLayout makes the view measure again for the new scale, and invalidate
				// redraws it.
				boardView.requestLayout();
				boardView.invalidate();
			}
			return;
			case 1: {
				// Inflating needs both the binding and a context. Without either, the click does
				// nothing.
				if (fragment.binding == null || fragment.getContext() == null) return;
				LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
				ViewGroup container = fragment.binding.content;
				// Inflated with attachToRoot false and then added by hand, so the dialog becomes
				// the last child of content.
				View dialogView = inflater.inflate(LayoutRes.dialog_resign, container, false);
				container.addView(dialogView);
				// missingId follows each lookup in turn, so the exception below names the first
				// required child that was not found.
				int missingId = IdRes.btn_close;
				ImageView btnClose = (ImageView) ViewBindings.findChildViewById(dialogView, missingId);
				if (btnClose != null) {
					missingId = IdRes.btn_resign;
					AppCompatTextView btnAction = (AppCompatTextView) ViewBindings.findChildViewById(dialogView, missingId);
					if (btnAction != null) {
						missingId = IdRes.fn_container;
						LinearLayoutCompat btnContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(dialogView, missingId);
						if (btnContainer != null) {
							ConstraintLayout layout = (ConstraintLayout) dialogView;
							DialogViewHolder viewHolder = new DialogViewHolder(layout, btnClose, btnAction, btnContainer);
							// The close button and the container only dismiss the dialog. The
							// action button sends code 4, which reaches the default branch and
							// opens the menu.
							btnClose.setOnClickListener(new DialogDismissListener(fragment, viewHolder, 0));
							btnContainer.setOnClickListener(new DialogDismissListener(fragment, viewHolder, 1));
							btnAction.setOnClickListener(new GameClickListener(fragment, 4));
							layout.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), AnimRes.zoom_dialog));
							return;
						}
					}
				}
				// Reached only when a required child is absent. The dialog has already been added
				// to the container when this throws.
				String resourceName = dialogView.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 2: {
				if (fragment.binding == null || fragment.getContext() == null) return;
				LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
				ViewGroup container = fragment.binding.content;
				// Same inflation and the same view ids as action 1, but all three buttons go to
				// DialogActionListener, whose code 2 restarts the game.
				View dialogView = inflater.inflate(LayoutRes.dialog_restart, container, false);
				container.addView(dialogView);
				int missingId = IdRes.btn_close;
				ImageView btnClose = (ImageView) ViewBindings.findChildViewById(dialogView, missingId);
				if (btnClose != null) {
					missingId = IdRes.btn_resign;
					AppCompatTextView btnAction = (AppCompatTextView) ViewBindings.findChildViewById(dialogView, missingId);
					if (btnAction != null) {
						missingId = IdRes.fn_container;
						LinearLayoutCompat btnContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(dialogView, missingId);
						if (btnContainer != null) {
							ConstraintLayout layout = (ConstraintLayout) dialogView;
							DialogViewHolder viewHolder = new DialogViewHolder(layout, btnClose, btnAction, btnContainer);
							btnClose.setOnClickListener(new DialogActionListener(fragment, viewHolder, 0));
							btnContainer.setOnClickListener(new DialogActionListener(fragment, viewHolder, 1));
							btnAction.setOnClickListener(new DialogActionListener(fragment, viewHolder, 2));
							layout.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), AnimRes.zoom_dialog));
							return;
						}
					}
				}
				String resourceName = dialogView.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 3: {
				// tipShown stops a second tip dialog from stacking. TipDialogClickListener
				// clears it on every exit.
				if (fragment.binding == null || fragment.tipShown || fragment.getActivity() == null)
					return;
				fragment.tipShown = true;
				ConstraintLayout rootView = fragment.binding.root;
				// The tip dialog is built with rootView as its parent, which
				// TipDialogClickListener later removes it from.
				DialogTipBinding binding = DialogTipBinding.inflate(LayoutInflater.from(fragment.getActivity()), rootView);
				binding.icon.setImageResource(DrawableRes.ic_tip);
				binding.titleText.setText(StringRes.use_tip);
				AppCompatTextView okButton = binding.okButton;
				okButton.setText(StringRes.text_ok);
				// Codes 0 (close button) and 1 (dialog root) only dismiss. Code 2 (OK) also spends
				// a coin and places a hint move.
				binding.closeButton.setOnClickListener(new TipDialogClickListener(fragment, rootView, binding, 0));
				View tipRoot = binding.rootView;
				tipRoot.setOnClickListener(new TipDialogClickListener(fragment, rootView, binding, 1));
				okButton.setOnClickListener(new TipDialogClickListener(fragment, rootView, binding, 2));
				tipRoot.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), AnimRes.zoom_dialog));
			}
			return;
			default: {
				// Any code other than 0 to 3, such as the 4 from action 1's dialog, navigates to
				// the menu while the fragment has an activity.
				if (fragment.getActivity() != null)
					((MainActivity) fragment.getActivity()).navigateTo(IdRes.navigation_menu);
			}
		}
	}
}
