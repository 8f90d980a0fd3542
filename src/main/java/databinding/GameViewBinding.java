/*
 * Holds every view of the game screen that GameFragment and the game's listeners touch. Views are
 * passed in already found, and the constructor only stores them. The human and robot sides are
 * mirrored pairs (panel, picture frame, image, name, win count), so a change to one side's view
 * usually needs the same change on the other.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.ixrovio.caro.BoardView;
import net.ixrovio.caro.CustomTextView;

/**
 * Views of fragment_game that GameFragment and the game.ui listeners use.
 */
public final class GameViewBinding {
    public final ConstraintLayout root;
    /**
     * The custom board view that draws the stones and takes taps.
     */
    public final BoardView boardView;
    public final AppCompatImageView btnExit;
    public final AppCompatImageView btnNew;
    public final AppCompatImageView btnTip;
    public final AppCompatImageView btnZoom;
    /**
     * The inner container that holds the play area, separate from root.
     */
    public final ConstraintLayout content;
    public final FrameLayout flPictureHuman;
    public final FrameLayout flPictureRobot;
    public final AppCompatImageView imgHuman;
    public final AppCompatImageView imgRobot;
    public final FrameLayout layoutAd;
    /**
     * BoardListener sets alpha 1.0 on the panel of the side to move and 0.5 on the other after
     * each move. For example, after the human plays, the robot panel becomes 1.0 and the human
     * panel 0.5.
     */
    public final LinearLayout lnPlayerHuman;
    public final LinearLayout lnPlayerRobot;
    public final CustomTextView tvNotify;
    public final TextView tvPlayerHuman;
    public final TextView tvPlayerRobot;
    public final AppCompatTextView tvTip;
    /**
     * Text views for each side's running count of won rounds.
     */
    public final TextView winCountHuman;
    public final TextView winCountRobot;

    /**
     * Fields are assigned one to one from the arguments, without any lookup or null check.
     */
    public GameViewBinding(ConstraintLayout root, BoardView boardView, AppCompatImageView btnExit, AppCompatImageView btnNew,
                           AppCompatImageView btnTip, AppCompatImageView btnZoom, ConstraintLayout content, FrameLayout flPictureHuman,
                           FrameLayout flPictureRobot, AppCompatImageView imgHuman, AppCompatImageView imgRobot, FrameLayout layoutAd,
                           LinearLayout lnPlayerHuman, LinearLayout lnPlayerRobot, CustomTextView tvNotify,
                           TextView tvPlayerHuman, TextView tvPlayerRobot, AppCompatTextView tvTip,
                           TextView winCountHuman, TextView winCountRobot) {
        this.root = root;
        this.boardView = boardView;
        this.btnExit = btnExit;
        this.btnNew = btnNew;
        this.btnTip = btnTip;
        this.btnZoom = btnZoom;
        this.content = content;
        this.flPictureHuman = flPictureHuman;
        this.flPictureRobot = flPictureRobot;
        this.imgHuman = imgHuman;
        this.imgRobot = imgRobot;
        this.layoutAd = layoutAd;
        this.lnPlayerHuman = lnPlayerHuman;
        this.lnPlayerRobot = lnPlayerRobot;
        this.tvNotify = tvNotify;
        this.tvPlayerHuman = tvPlayerHuman;
        this.tvPlayerRobot = tvPlayerRobot;
        this.tvTip = tvTip;
        this.winCountHuman = winCountHuman;
        this.winCountRobot = winCountRobot;
    }
}
