/*
 * Reads elevation overlay theme attributes, the surface color and the screen density from a
 * Context once, at construction, into immutable public fields.
 */
package app.elevation;

import android.content.Context;

import attributes.AttributeResolver;
import theme.Attr;

public final class ElevationOverlayConfig {
  /**
   * Math.round on a double returns a long, so the int cast is required; 5.1000000000000005 rounds
   * down to 5.
   */
  public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int surfaceColor;

  public final float density;


  public ElevationOverlayConfig(Context context) {
    this.elevationOverlayEnabled =
        AttributeResolver.resolveBoolean(context, Attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor =
        color.ColorResolver.resolveColor(context, Attr.elevationOverlayColor, 0);
    this.elevationOverlayAccentColor =
        color.ColorResolver.resolveColor(context, Attr.elevationOverlayAccentColor, 0);
    this.surfaceColor =
        color.ColorResolver.resolveColor(context, Attr.colorSurface, 0);
    // DisplayMetrics density is the dp-to-pixel scale factor, for example 2.0 where one dp spans
    // two pixels.
    this.density = context.getResources().getDisplayMetrics().density;
  }

}
