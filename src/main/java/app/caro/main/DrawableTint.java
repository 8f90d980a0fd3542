/*
 * Handles the end of an animated drawable, with mode choosing the target. Mode 0 treats the view
 * as a BoardView: it clears its animating flag and redraws it. Any other mode treats it as a
 * MaterialButton and puts the button's icon tint back on the drawable.
 */
package app.caro.main;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.button.MaterialButton;

import net.ixrovio.caro.BoardView;

public final class DrawableTint extends Animatable2Compat.AnimationCallback {
    /**
     * 0 for a BoardView target. resetDrawable treats every other value as a MaterialButton, and
     * tintDrawable acts only on 1.
     */
    public final int mode;
    public final View target;
    public Animatable2Compat.AnimationCallback stateListener;

    public DrawableTint(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    public final void clearDrawable(Drawable drawable) {
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        resetDrawable(drawable);
    }

    public final void resetDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                ((BoardView) target).animating = false;
                // Drawn again, the last move shows highlighted once its animation has ended.
                target.invalidate();
                return;
            default:
                MaterialButton materialButton = (MaterialButton) this.target;
                ColorStateList colorStateList = materialButton.getIconTint();
                // With no icon tint set, the drawable is left as it is.
                if (colorStateList != null) {
                    DrawableCompat.setTintList(drawable, colorStateList);
                    return;
                }
                return;
        }
    }

    /**
     * Applies one fixed color, picked from the icon tint for the button's current drawable state.
     * If that state is not listed, the tint's default color is used. Other modes leave the
     * drawable alone.
     */
    public void tintDrawable(Drawable drawable) {
        switch (this.mode) {
            case 1:
                MaterialButton materialButton = (MaterialButton) this.target;
                ColorStateList colorStateList = materialButton.getIconTint();
                if (colorStateList != null) {
                    int colorForState = colorStateList.getColorForState(materialButton.getDrawableState(), colorStateList.getDefaultColor());
                    DrawableCompat.setTint(drawable, colorForState);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
