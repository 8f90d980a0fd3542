package dialogs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_login that LoginFragment keeps.
 */
public final class DialogTipBinding {
    public final ConstraintLayout root;
    public final View btnContinue;
    public final View btnExit;
    public final View imgBall;
    public final View layoutPrivacy;
    public final View tvPrivacy;

    public DialogTipBinding(ConstraintLayout root, View btnContinue, View btnExit, View imgBall, View layoutPrivacy, View tvPrivacy) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.btnExit = btnExit;
        this.imgBall = imgBall;
        this.layoutPrivacy = layoutPrivacy;
        this.tvPrivacy = tvPrivacy;
    }
}
