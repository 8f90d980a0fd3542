package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a view of an inflated layout by id, as the generated view bindings do. Returns null when
 * the layout has no such view.
 */
public final class ViewBinder {

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
