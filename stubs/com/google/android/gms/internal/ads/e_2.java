// Stand-in (stubs/) for the Mobile Ads SDK's internal helper under the name the first commit uses: k(text) is Html.fromHtml(text, FROM_HTML_MODE_LEGACY).
package com.google.android.gms.internal.ads;

import android.text.Html;
import android.text.Spanned;

public class e_2 {
    public static Spanned k(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
