// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing, as no ad service answers here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
