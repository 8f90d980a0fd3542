/*
 * Holds the views of the menu layout that MenuFragment and its listeners work with. The views are
 * found elsewhere and passed in. The constructor only stores them, so every field is fixed once
 * the binding is built, and a null passed in stays null.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.ixrovio.caro.CustomTextView;

/**
 * Views of fragment_menu that MenuFragment and its listeners use.
 */
public final class MenuBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnGift;
    public final AppCompatImageView btnNext;
    public final AppCompatImageView btnPlay;
    public final AppCompatImageView btnPrev;
    public final AppCompatImageView btnQuit;
    public final AppCompatImageView btnSettings;
    public final AppCompatImageView btnStore;
    /**
     * The horizontal scroller over the level pages, and the linear layout kept next to it.
     */
    public final HorizontalScrollView hsv;
    public final LinearLayout innerLayout;
    public final FrameLayout layoutPlay;
    public final FrameLayout lnLevel;
    public final FrameLayout loading;
    /**
     * tvCoin and tvName use the app's own CustomTextView rather than a platform TextView.
     */
    public final CustomTextView tvCoin;
    public final CustomTextView tvName;

    /**
     * Parameters come in the same order as the fields. Each view is stored as given, without any
     * lookup or check, so the caller must pass views from the same inflated fragment_menu tree.
     */
    public MenuBinding(ConstraintLayout root, AppCompatImageView btnGift, AppCompatImageView btnNext, AppCompatImageView btnPlay,
                       AppCompatImageView btnPrev, AppCompatImageView btnQuit, AppCompatImageView btnSettings,
                       AppCompatImageView btnStore, HorizontalScrollView hsv, LinearLayout innerLayout, FrameLayout layoutPlay,
                       FrameLayout lnLevel, FrameLayout loading, CustomTextView tvCoin, CustomTextView tvName) {
        this.root = root;
        this.btnGift = btnGift;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrev = btnPrev;
        this.btnQuit = btnQuit;
        this.btnSettings = btnSettings;
        this.btnStore = btnStore;
        this.hsv = hsv;
        this.innerLayout = innerLayout;
        this.layoutPlay = layoutPlay;
        this.lnLevel = lnLevel;
        this.loading = loading;
        this.tvCoin = tvCoin;
        this.tvName = tvName;
    }
}
