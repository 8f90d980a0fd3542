/*
 * Editor action listener for the name field. On the keyboard Done action or an Enter key event, it
 * saves the trimmed text when that text is non-empty, dismisses the sheet dialog and returns true
 * to consume the action. Any other action returns false.
 */
package app.menu.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import holders.ApiHolder;

import net.ixrovio.caro.App;

import sheet.SheetDialog;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {

    public final ApiHolder nameHolder;
    public final SheetDialog dialog;
    public NameEditorActionListener(ApiHolder nameHolder, SheetDialog dialog) {
        this.nameHolder = nameHolder;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean value = false;
        // event is null for many IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String result;
            if ((result =
                    nameHolder.view.getText() == null
                            ? ""
                            : nameHolder.view.getText().toString().trim())
                    .length()
                    != 0) {
                App.saveName(result);
            }
            // The dialog closes even for a blank name, just as it does with the save button.
            dialog.dismiss();
            value = true;
        }
        return value;
    }
}
