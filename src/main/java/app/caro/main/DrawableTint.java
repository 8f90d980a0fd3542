package app.caro.main;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import net.ixrovio.caro.BoardView;

public final class DrawableTint extends Animatable2Compat.AnimationCallback {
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
                u3.b_2 materialButton = (u3.b_2) this.target;
                ColorStateList colorStateList = materialButton.r;
                if (colorStateList != null) {
                    DrawableCompat.setTintList(drawable, colorStateList);
                    return;
                }
                return;
        }
    }

    public void tintDrawable(Drawable drawable) {
        switch (this.mode) {
            case 1:
                u3.b_2 cVar = (u3.b_2) this.target;
                ColorStateList colorStateList = cVar.r;
                if (colorStateList != null) {
                    int colorForState = colorStateList.getColorForState(cVar.v, colorStateList.getDefaultColor());
                    DrawableCompat.setTint(drawable, colorForState);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
