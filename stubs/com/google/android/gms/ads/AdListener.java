// Stand-in for the ad service's listener of interstitial ad events.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here, while the real AdListener also has onAdClosed and onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
