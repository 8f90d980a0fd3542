// Stand-in (stubs/) for Material Components' R.style id the name sheet falls back to, mapped to AppCompat's light dialog theme.
package material;

public final class MaterialStyle {
    public static final int Theme_Design_Light_BottomSheetDialog = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog;
}
