/*
 * Observes two values, picked by mode. Mode 0 takes a notice text for MainActivity, inflates a
 * dialog into the activity root, wires close handlers and animates it in, showing one notice at a
 * time. Any other mode takes an ad state for GameFragment, clears its bot-turn flag and, on null,
 * hides the ad area and shows the result dialog when a winner is recorded.
 */
package app.caro.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import androidx.viewbinding.ViewBindings;
import app.caro.binding.DialogViewHolder;
import databinding.GameViewBinding;
import support.ActivityLayoutHolder;
import net.ixrovio.caro.App;
import net.ixrovio.caro.MainActivity;
import net.ixrovio.caro.game.GameFragment;

public final class DialogObserver implements Observer {
    public final int mode;
    public final Object target;

    public DialogObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
        case 0:
            String text = (String) value;
            MainActivity mainActivity = (MainActivity) target;
            ActivityLayoutHolder activityLayoutHolder = mainActivity.binding;
            // Without a binding nothing is shown and noticeShown is left unchanged.
            if (activityLayoutHolder != null) {
                // noticeShown is the one-notice-open flag. It is set here and cleared by
                // DialogClickListener on close, so a text arriving while a notice shows is not
                // displayed.
                if (text != null && !mainActivity.noticeShown) {
                    mainActivity.noticeShown = true;
                    ConstraintLayout root = activityLayoutHolder.root;
                    // Inflated with attachToRoot false and then added explicitly, so inflate is
                    // the dialog's own root, cast to ConstraintLayout below.
                    View inflate = LayoutInflater.from(mainActivity).inflate(LayoutRes.dialog_notify, root, false);
                    root.addView(inflate);
                    // i always holds the id looked up last, so the exception below names the first
                    // view that was missing.
                    int i = IdRes.btn_close;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView != null) {
                        i = IdRes.fn_container;
                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                            i = IdRes.tv_content;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                DialogViewHolder dialogViewHolder = new DialogViewHolder(constraintLayout, appCompatTextView, textView);
                                textView.setText(text);
                                appCompatTextView.setOnClickListener(new DialogClickListener(mainActivity, root, dialogViewHolder, 0));
                                constraintLayout.setOnClickListener(new DialogClickListener(mainActivity, root, dialogViewHolder, 1));
                                constraintLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity, AnimRes.zoom_dialog));
                                // Clears the shared text so the same message is not offered again;
                                // a null delivered here fails the text != null test.
                                App.textLive.setValue(null);
                                return;
                            }
                        }
                    }
                    // Reached only when a child view is missing; by then the layout is already
                    // added and noticeShown is true.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                }
            }
            break;
        default:
            Boolean adState = (Boolean) value;
            GameFragment gameFragment = (GameFragment) target;
            // Cleared for every value, null or not.
            gameFragment.isBotTurn = false;
            // Only null hides the ad layout; a non-null state does nothing more than clear
            // isBotTurn.
            if (adState == null) {
                GameViewBinding gameViewBinding = gameFragment.binding;
                if (gameViewBinding != null) {
                    gameViewBinding.layoutAd.setVisibility(View.GONE);
                    if (gameFragment.lastWinner != null) {
                        gameFragment.showResultDialog();
                    }
                }
            }
            break;
        }
    }
}
