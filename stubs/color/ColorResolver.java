// Stand-in (stubs/) for Material Components' MaterialColors under the name ElevationOverlayConfig uses: a color theme attribute or a default.
package color;

import android.content.Context;
import android.util.TypedValue;

public final class ColorResolver {
    public static int resolveColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultValue;
    }
}
