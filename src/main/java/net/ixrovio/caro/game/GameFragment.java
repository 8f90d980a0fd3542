/*
 * Runs the screen for one caro match against a bot. onCreateView checks every required child view
 * and builds the binding. It gives the human X or O at random and the bot the other, sets up a
 * BoardSearch with those roles, wires the click and board listeners and posts a start task half a
 * second later. scheduleNextMove posts a NextMoveTask after one second. onRoundEnd records the
 * winner, updates the per-symbol tallies, shows a banner and plays a sound, and showResultDialog
 * later builds the result overlay from that recorded winner. View methods return early once
 * onDestroyView has nulled the binding, and gameActive follows resume and pause.
 */
package net.ixrovio.caro.game;

import support.NextMoveTask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.caro.main.AnimRes;
import app.caro.main.BoardSearch;
import app.caro.main.DrawableRes;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;
import app.caro.main.SoundManager;
import app.caro.main.StringRes;

import board.BoardListener;

import androidx.viewbinding.ViewBindings;

import app.caro.binding.DialogViewHolder;
import databinding.GameViewBinding;

import game.ui.DialogCloseListener;
import game.ui.GameAnimationListener;
import game.ui.GameClickListener;
import game.ui.GameDelayedTask;

import java.util.Random;

import net.ixrovio.caro.App;
import net.ixrovio.caro.BoardView;
import net.ixrovio.caro.CustomTextView;

/**
 * Fragment hiển thị giao diện chơi caro.
 * Quản lý lượt chơi, hiển thị thông báo, dialog kết quả, và hoạt ảnh.
 */
public class GameFragment extends Fragment {

    /**
     * Set true in onCreateView once the click listeners are wired, just before the board listener
     * is attached.
     */
    public boolean boardReady;

    /**
     * Null before onCreateView and after onDestroyView; each method other than onCreateView that
     * touches views returns early on null.
     */
    public GameViewBinding binding;
    public BoardView boardView;

    /** 1 là X, 2 là O */
    public int startingSymbol = 1;

    /** 1 là X, 2 là O */
    public int humanSymbol = 1;

    /** 1 là X, 2 là O */
    public int botSymbol = 2;
    /**
     * Set true by onRoundEnd when a round finishes.
     */
    public boolean isBotTurn;
    public int currentPlayer = 1;
    public boolean gameActive;
    /**
     * Built in onCreateView with self set to the bot's symbol, and both player and opponent set to
     * the human's.
     */
    public BoardSearch gameState;
    /**
     * Index 0 is never incremented, because a draw (winner 0) is not counted.
     */
    public final int[] winCounts = new int[3]; // winCounts[1] = X, winCounts[2] = O

    /**
     * Null until the first onRoundEnd; 0 marks a draw, otherwise it holds the winning symbol.
     * showResultDialog compares it by unboxing, so onRoundEnd must have run first.
     */
    public Integer lastWinner;
    public boolean tipShown;

    // ========== METHODS ==========
    public final void scheduleNextMove(boolean delayed) {
        // Each call posts a fresh NextMoveTask on the main thread; the delayed flag is only passed
        // on to the task and does not change the 1000 ms wait.
        new Handler(Looper.getMainLooper()).postDelayed(new NextMoveTask(this, delayed), 1000);
    }

    /**
     * Xử lý khi kết thúc một ván.
     * Cập nhật điểm số, kiểm tra thắng thua, phát âm thanh, hiển thị dialog.
     */
    public final void onRoundEnd(int winner) {
        // With no view, nothing is recorded, not even lastWinner.
        if (binding == null) { return; }
        // Sets isBotTurn and disables the tip button as soon as a round ends, draw or not.
        isBotTurn = true;
        binding.btnTip.setEnabled(false);
        lastWinner = winner;
        if (winner == 0) {
            showMessage(getString(StringRes.draw));
        } else {
            // winner is a symbol, 1 or 2, used directly as the index. Example: humanSymbol 2 and O
            // wins, so winCounts[2] goes from 0 to 1 and the human tally shows 1.
            winCounts[winner]++;
            binding.winCountRobot.setText(String.valueOf(winCounts[botSymbol]));
            binding.winCountHuman.setText(String.valueOf(winCounts[humanSymbol]));
            // The banner names the winning symbol, not the side; the sound chosen below tells the
            // sides apart.
            showMessage(getString(winner == 1 ? StringRes.x_won : StringRes.o_won));
            // onCreateView picks humanSymbol at random and gives the bot
            // the other. So the win sound plays only for a human win.
            if (winner == humanSymbol) {
                SoundManager sound = SoundManager.getInstance();
                sound.playSound(sound.winSoundId);
            } else {
                SoundManager sound = SoundManager.getInstance();
                sound.playSound(sound.finishSoundId);
            }
        }
    }

    public final void showStartMessage() {
        if (binding == null || getContext() == null) {
            return;
        }
        // The start text is centered at full opacity, and listener mode 0 lets
        // GameAnimationListener tell this animation from the result banner, which uses mode 1.
        binding.tvNotify.setText(StringRes.start);
        binding.tvNotify.setGravity(Gravity.CENTER);
        binding.tvNotify.setVisibility(View.VISIBLE);
        binding.tvNotify.setAlpha(1f);

        Animation anim = AnimationUtils.loadAnimation(getContext(), AnimRes.begin);
        anim.setAnimationListener(new GameAnimationListener(this, 0));

        binding.tvNotify.startAnimation(anim);
    }

    public final void showMessage(String message) {
        if (binding == null || getContext() == null) {
            return;
        }
        binding.tvNotify.setVisibility(View.VISIBLE);
        binding.tvNotify.setText(message);
        // Result banners show at half opacity, unlike the full-opacity start message.
        binding.tvNotify.setAlpha(0.5f);

        Animation anim = AnimationUtils.loadAnimation(getContext(), AnimRes.begin);
        anim.setAnimationListener(new GameAnimationListener(this, 1));

        binding.tvNotify.startAnimation(anim);
    }

    public final void showResultDialog() {
        if (binding == null) { return; }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup container = binding.content;
        // Inflated against content only for layout params and then added by hand; the overlay
        // stays on top until a close listener acts on it.
        View dialog = inflater.inflate(LayoutRes.dialog_result, container, false);
        container.addView(dialog);
        // id tracks the view being checked, so the exception below names the one that is missing.
        int id = IdRes.btn_continue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(dialog, id);
        if (btnContinue != null) {
            id = IdRes.fn_container;
            LinearLayoutCompat fnContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(dialog, id);
            if (fnContainer != null) {
                id = IdRes.layout_result;
                LinearLayout layoutResult = (LinearLayout) ViewBindings.findChildViewById(dialog, id);
                if (layoutResult != null) {
                    id = IdRes.tv_result;
                    AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(dialog, id);
                    if (tvResult != null) {
                        ConstraintLayout root = (ConstraintLayout) dialog;
                        // The holder is handed to both close listeners so they can act on this
                        // overlay.
                        DialogViewHolder dlg = new DialogViewHolder(root, btnContinue, fnContainer, layoutResult, tvResult);

                        // Text choice: lastWinner equal to humanSymbol gives you_win, 0 gives draw
                        // and anything else gives you_lose; for example, human 1 with winner 2
                        // shows you_lose.
                        String loser = getString(StringRes.you_lose);
                        if (lastWinner == 0) {
                            loser = getString(StringRes.draw);
                        }
                        tvResult.setText(lastWinner == humanSymbol ? getString(StringRes.you_win) : loser);
                        // Only a human win gets back_win; draws share back_lose with losses.
                        layoutResult.setBackgroundResource(lastWinner == humanSymbol ? DrawableRes.back_win : DrawableRes.back_lose);

                        // The continue button (mode 0) and the surrounding container (mode 1) each
                        // get a DialogCloseListener on the same holder.
                        btnContinue.setOnClickListener(new DialogCloseListener(this, dlg, 0));

                        fnContainer.setOnClickListener(new DialogCloseListener(this, dlg, 1));

                        // The zoom animation plays on the whole overlay.
                        root.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.zoom_dialog));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(dialog.getResources().getResourceName(id)));
    }

    /**
     * Every required view must exist or the method throws; the binding is built and the game set
     * up only after all of them are found.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with the fragment's own inflater and no parent, and the root of this layout is
        // what the method returns.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_game, null, false);
        int id = IdRes.board_view;
        BoardView board = (BoardView) ViewBindings.findChildViewById(view, id);
        if (board != null) {
            id = IdRes.btn_exit;
            AppCompatImageView btnExit = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (btnExit != null) {
                id = IdRes.btn_new;
                AppCompatImageView btnNew = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (btnNew != null) {
                    id = IdRes.btn_tip;
                    AppCompatImageView btnTip = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (btnTip != null) {
                        id = IdRes.btn_zoom;
                        AppCompatImageView btnZoom = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (btnZoom != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = IdRes.content;
                            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (content != null) {
                                id = IdRes.fl_picture_human;
                                FrameLayout flPictureHuman = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (flPictureHuman != null) {
                                    id = IdRes.fl_picture_robot;
                                    FrameLayout flPictureRobot = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (flPictureRobot != null) {
                                        id = IdRes.img_human;
                                        AppCompatImageView imgHuman = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgHuman != null) {
                                            id = IdRes.img_robot;
                                            AppCompatImageView imgRobot = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (imgRobot != null) {
                                                id = IdRes.layout_ad;
                                                FrameLayout layoutAd = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (layoutAd != null) {
                                                    id = IdRes.ln_player_human;
                                                    LinearLayout lnPlayerHuman = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (lnPlayerHuman != null) {
                                                        id = IdRes.ln_player_robot;
                                                        LinearLayout lnPlayerRobot = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (lnPlayerRobot != null) {
                                                            id = IdRes.tv_logo;
                                                            // tv_logo is only checked for presence and is not
                                                            // kept in the binding.
                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                id = IdRes.tv_notify;
                                                                CustomTextView tvNotify = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvNotify != null) {
                                                                    id = IdRes.tv_player_human;
                                                                    TextView tvPlayerHuman = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvPlayerHuman != null) {
                                                                        id = IdRes.tv_player_robot;
                                                                        TextView tvPlayerRobot = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvPlayerRobot != null) {
                                                                            id = IdRes.tv_tip;
                                                                            AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvTip != null) {
                                                                                id = IdRes.win_count_human;
                                                                                TextView winCountHuman = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (winCountHuman != null) {
                                                                                    id = IdRes.win_count_robot;
                                                                                    TextView winCountRobot = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (winCountRobot != null) {
                                                                                        binding = new GameViewBinding(root, board, btnExit, btnNew,
                                                                                                btnTip, btnZoom, content, flPictureHuman,
                                                                                                flPictureRobot, imgHuman, imgRobot, layoutAd,
                                                                                                lnPlayerHuman, lnPlayerRobot, tvNotify,
                                                                                                tvPlayerHuman, tvPlayerRobot, tvTip,
                                                                                                winCountHuman, winCountRobot);
                                                                                        boardView = board;
                                                                                        // The tip label starts with the current coin count
                                                                                        // from App.
                                                                                        tvTip.setText(String.valueOf(App.getCoin()));
                                                                                        binding.btnZoom.setOnClickListener(new GameClickListener(this, 0));
                                                                                        binding.btnExit.setOnClickListener(new GameClickListener(this, 1));
                                                                                        // Khi vào fragment
                                                                                        gameActive = true;
                                                                                        binding.tvPlayerHuman.setText(App.loadOrCreateName());
                                                                                        // nextBoolean true gives the human X (1) and false
                                                                                        // gives O (2); the bot always gets the other symbol.
                                                                                        humanSymbol = new Random().nextBoolean() ? 1 : 2;
                                                                                        botSymbol = humanSymbol == 1 ? 2 : 1;
                                                                                        // Each side's icon follows its symbol: the X icon
                                                                                        // for 1, the O icon for 2.
                                                                                        binding.imgRobot.setImageResource(botSymbol == 1 ? DrawableRes.ic_symbol_x : DrawableRes.ic_symbol_o);
                                                                                        binding.imgHuman.setImageResource(humanSymbol == 1 ? DrawableRes.ic_symbol_x : DrawableRes.ic_symbol_o);
                                                                                        // Tallies are read by symbol, so each label shows
                                                                                        // the count kept under that side's current symbol.
                                                                                        binding.winCountRobot.setText(String.valueOf(winCounts[botSymbol]));
                                                                                        binding.winCountHuman.setText(String.valueOf(winCounts[humanSymbol]));

                                                                                        // A new BoardSearch is made each time the view is
                                                                                        // created, so search state does not carry over
                                                                                        // between views.
                                                                                        gameState = new BoardSearch();
                                                                                        gameState.player = humanSymbol;
                                                                                        gameState.self = botSymbol;
                                                                                        gameState.opponent = humanSymbol;
                                                                                        // Kiểm tra có tip không
                                                                                        if (App.getCoin() <= 0) {
                                                                                            // With zero or fewer coins, the tip button starts
                                                                                            // disabled.
                                                                                            binding.btnTip.setEnabled(false);
                                                                                        }

                                                                                        binding.btnNew.setOnClickListener(new GameClickListener(this, 2));
                                                                                        binding.btnTip.setOnClickListener(new GameClickListener(this, 3));
                                                                                        // Flagged before the board listener is attached and
                                                                                        // the start task is posted.
                                                                                        boardReady = true;
                                                                                        boardView.setMyListener(new BoardListener(this, 4));
                                                                                        // GameDelayedTask mode 0 runs on the main thread
                                                                                        // half a second after the view is set up.
                                                                                        new Handler(Looper.getMainLooper()).postDelayed(new GameDelayedTask(this, 0), 500);
                                                                                        // currentPlayer starts at 1, so whoever holds X is
                                                                                        // shown at full opacity and the other side at 0.5.
                                                                                        // With humanSymbol 2, the human side is dimmed.
                                                                                        binding.lnPlayerHuman.setAlpha(currentPlayer == humanSymbol ? 1.0f : 0.5f);
                                                                                        binding.lnPlayerRobot.setAlpha(currentPlayer == botSymbol ? 1.0f : 0.5f);
                                                                                        // level is stored from 0 and shown from 1: a saved 0
                                                                                        // formats level_bot with 1.
                                                                                        int level = App.prefs.getInt("level", 0);
                                                                                        String lvRobot = getString(StringRes.level_bot, level + 1);
                                                                                        binding.tvPlayerRobot.setText(lvRobot);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving after the view is gone hit the null checks instead of
        // released views.
        binding = null;
    }

    // Khi rời khỏi fragment
    @Override
    public final void onPause() {
        super.onPause();
        // gameActive follows visibility: false while paused and true again on resume; onCreateView
        // also sets it true.
        gameActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        gameActive = true;
    }
}
