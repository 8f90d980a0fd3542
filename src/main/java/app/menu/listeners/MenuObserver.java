/*
 * LiveData observer whose kind decides which menu view a new value updates. Kind 0 formats a Long
 * coin count into the coin label, and kind 1 shows a String name. Any other kind treats a Boolean
 * as the gift button's visibility. Every branch does nothing while the fragment's binding is null.
 */
package app.menu.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import bindings.MenuBinding;

import java.text.NumberFormat;

import net.ixrovio.caro.menu.MenuFragment;

public final class MenuObserver implements Observer {

    public final int kind;
    public final MenuFragment fragment;

    public MenuObserver(MenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                Long coin = (Long) value;
                MenuBinding binding = fragment.binding;
                if (binding != null) {
                    // The default-locale formatter adds grouping, so for example 1234567 shows as
                    // "1,234,567" in an English locale.
                    String coinText = NumberFormat.getInstance().format(coin);
                    binding.tvCoin.setText(coinText);
                }
                return;
            }
            case 1: {
                String name = (String) value;
                MenuBinding binding = fragment.binding;
                if (binding != null) {
                    binding.tvName.setText(name);
                }
                return;
            }
            default: {
                Boolean visible = (Boolean) value;
                if (fragment.binding != null) {
                    // hintEnabled keeps the raw value, which may be null; a null value takes the
                    // hide branch.
                    fragment.hintEnabled = visible;
                    if (visible != null && visible) {
                        fragment.binding.btnGift.setVisibility(View.VISIBLE);
                        // Showing the button also attaches MenuClickListener kind 1, so a tap
                        // opens the tip dialog.
                        fragment.binding.btnGift.setOnClickListener(new MenuClickListener(fragment, 1));
                        fragment.shakeGiftButton();
                    } else {
                        // Hiding removes every pending callback and message on the fragment's
                        // handler, clears the button's animation and sets it GONE, so it takes no
                        // layout space.
                        fragment.handler.removeCallbacksAndMessages(null);
                        fragment.binding.btnGift.clearAnimation();
                        fragment.binding.btnGift.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }
}
