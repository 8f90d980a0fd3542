// Stand-in (stubs/) for Material Components' R.attr ids the name sheet reads, mapped to ids that exist in this app.
package material;

public final class MaterialAttr {
    // Never read while StyleRes.DialogStyle is non-zero; if it were, AppCompat's dialogTheme gives a working AppCompat dialog theme.
    public static final int bottomSheetDialogTheme = androidx.appcompat.R.attr.dialogTheme;
    // android:checked is a real boolean attribute that no theme sets, so getBoolean(0, false) gives false (no edge-to-edge).
    public static final int enableEdgeToEdge = android.R.attr.checked;
}
