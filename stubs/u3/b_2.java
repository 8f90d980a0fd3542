// Stand-in (stubs/) for Material Components' MaterialButton under the shrunk name DrawableTint mode 1 uses: r is its icon tint, v its drawable state.
package u3;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatButton;

public class b_2 extends AppCompatButton {
    public ColorStateList r;
    public int[] v;

    public b_2(Context context) {
        super(context);
    }
}
