/*
 * Wraps the ad network's interstitial and relays its events to one optional listener. The unit
 * registers itself as the SDK listener and records a successful load in a flag. Load and dismiss
 * reach the listener through SDK callbacks.
 */
package com.fenribex.common.ads;

import android.app.Activity;

import com.adnetwork.InterstitialAd;

public class InterstitialOnStartAdUnit extends InterstitialAdUnit implements InterstitialAd.Listener {

    private InterstitialAd interstitialAd;
    private AbstractInterstitialAdUnitEventListener listener;
    /**
     * Set only by onAdLoaded and never cleared, so it stays true after showing.
     */
    private boolean loaded;

    public InterstitialOnStartAdUnit(Activity activity) {
        interstitialAd = new InterstitialAd(activity, this);
    }

    public void setListener(AbstractInterstitialAdUnitEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        interstitialAd.load();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * onShow is raised here, right after the show request, rather than from an SDK callback as
     * load and dismiss are.
     */
    public void show() {
        interstitialAd.show();
        if (listener != null) {
            listener.onShow(this);
        }
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        if (listener != null) {
            listener.onLoad(this);
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
}
