/*
 * Binds the dialog_ad overlay that both the game's tip and the menu's reward use. inflate builds
 * the layout, attaches it to the given parent and wraps it. The constructor looks up the four
 * child views by id once, so listeners such as TipClickListener reach them through fields. Those
 * listeners close the overlay by removing rootView from its container.
 */
package app.caro.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.caro.main.IdRes;
import app.caro.main.LayoutRes;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of dialog_ad, the overlay used both for the game's tip and the menu's reward.
 */
public final class DialogTipBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final AppCompatTextView okButton;

    public DialogTipBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // ViewBindings.findChildViewById returns null when no child has the id, so a field holds
        // null if the layout lacks that view.
        this.closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, IdRes.btn_close);
        this.icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, IdRes.img_icon);
        this.titleText = (TextView) ViewBindings.findChildViewById(rootView, IdRes.tv_title);
        this.okButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, IdRes.btn_watch);
    }

    /** Inflates dialog_ad and adds it as the last child of parent, over everything else. */
    public static DialogTipBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // which is what the ConstraintLayout cast needs; addView then attaches it exactly once.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(LayoutRes.dialog_ad, parent, false);
        parent.addView(root);
        return new DialogTipBinding(root);
    }
}
