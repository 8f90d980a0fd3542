// Stand-in (stubs/) for Material Components' R.attr ids ElevationOverlayConfig reads; this app defines none of them, so each is 0, which resolveAttribute never finds.
package theme;

public final class Attr {
    public static final int elevationOverlayEnabled = 0;
    public static final int elevationOverlayColor = 0;
    public static final int elevationOverlayAccentColor = 0;
    public static final int colorSurface = 0;
}
