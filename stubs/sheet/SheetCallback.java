// Stand-in (stubs/) for Material Components' BottomSheetDialog's bottom-sheet callback: a plain holder of its dialog.
package sheet;

public final class SheetCallback {
    public final SheetDialog dialog;

    public SheetCallback(SheetDialog dialog) {
        this.dialog = dialog;
    }
}
