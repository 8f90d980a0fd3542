// Stand-in (stubs/) for Material Components' MaterialAttributes under the name ElevationOverlayConfig uses: a boolean theme attribute or a default.
package attributes;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
