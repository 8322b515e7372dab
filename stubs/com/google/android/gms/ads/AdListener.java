// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads;

/**
 * Told how an AdView's load ended; the screens override both methods.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
