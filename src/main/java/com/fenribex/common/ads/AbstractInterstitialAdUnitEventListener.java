/*
 * Callback base with empty defaults, so a subclass overrides only the load, show or dismiss events
 * it needs.
 */
package com.fenribex.common.ads;

public abstract class AbstractInterstitialAdUnitEventListener {

    public void onLoad(InterstitialOnStartAdUnit interstitialAdUnit) {
    }

    public void onShow(InterstitialOnStartAdUnit interstitialAdUnit) {
    }

    public void onDismiss(InterstitialOnStartAdUnit interstitialAdUnit) {
    }
}
