package app.caro.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.caro.main.IdRes;
import app.caro.main.LayoutRes;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of dialog_ad, the overlay used both for the game's tip and the menu's reward.
 */
public final class DialogTipBinding {
    public final View rootView;
    public final View closeButton;
    public final View icon;
    public final View titleText;
    public final View okButton;

    public DialogTipBinding(View rootView) {
        this.rootView = rootView;
        this.closeButton = ViewBindings.findChildViewById(rootView, IdRes.btn_close);
        this.icon = ViewBindings.findChildViewById(rootView, IdRes.img_icon);
        this.titleText = ViewBindings.findChildViewById(rootView, IdRes.tv_title);
        this.okButton = ViewBindings.findChildViewById(rootView, IdRes.btn_watch);
    }

    /** Inflates dialog_ad and adds it as the last child of parent, over everything else. */
    public static DialogTipBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutRes.dialog_ad, parent, false);
        parent.addView(root);
        return new DialogTipBinding(root);
    }
}
