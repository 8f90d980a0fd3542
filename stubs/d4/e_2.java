// Stand-in (stubs/) for ViewBindings.findChildViewById under the name the first commit uses; hands on to androidx.viewbinding.
package d4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class e_2 {
    public static View z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
