// Stand-in (stubs/) for the Google Mobile Ads SDK's AdRequest and its Builder: a plain request with no settings.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
