// Stand-in (stubs/) for Material Components' BottomSheetDialog: a plain AppCompat dialog that shows its content.
package sheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialog;

public class SheetDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public SheetCallback sheetCallback;
    public boolean edgeToEdge;

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public Delegate delegate() {
        return new Delegate(getDelegate());
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
    }

    /** getDelegate() under the call the caller makes: requestFeature is AppCompatDelegate.requestWindowFeature. */
    public static final class Delegate {
        public final AppCompatDelegate appCompatDelegate;

        public Delegate(AppCompatDelegate appCompatDelegate) {
            this.appCompatDelegate = appCompatDelegate;
        }

        public boolean requestFeature(int featureId) {
            return appCompatDelegate.requestWindowFeature(featureId);
        }
    }
}
