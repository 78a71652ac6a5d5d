// Stand-in for the ad SDK's AdListener (the ad service itself is not part of this project).
package com.google.android.gms.ads;

/**
 * Told by {@link InterstitialAd} when its ad has arrived.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
