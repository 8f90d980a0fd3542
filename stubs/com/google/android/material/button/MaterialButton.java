// Stand-in (stubs/) for Material Components' MaterialButton, which DrawableTint mode 1 tints: only its icon tint.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
    private ColorStateList iconTint;

    public MaterialButton(Context context) {
        super(context);
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }
}
