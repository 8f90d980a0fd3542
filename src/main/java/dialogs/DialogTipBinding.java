/*
 * Despite its name, this class holds the views of the login screen: the continue and exit buttons,
 * a ball image, and the privacy panel with its text. The constructor only stores the views it is
 * given.
 */
package dialogs;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_login that LoginFragment keeps.
 */
public final class DialogTipBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnContinue;
    public final AppCompatTextView btnExit;
    public final AppCompatImageView imgBall;
    /**
     * The privacy panel as a LinearLayout, the type ClickListener casts the login screen's privacy
     * panel to before hiding it.
     */
    public final LinearLayout layoutPrivacy;
    public final AppCompatTextView tvPrivacy;

    public DialogTipBinding(ConstraintLayout root, AppCompatTextView btnContinue, AppCompatTextView btnExit, AppCompatImageView imgBall, LinearLayout layoutPrivacy, AppCompatTextView tvPrivacy) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.btnExit = btnExit;
        this.imgBall = imgBall;
        this.layoutPrivacy = layoutPrivacy;
        this.tvPrivacy = tvPrivacy;
    }
}
