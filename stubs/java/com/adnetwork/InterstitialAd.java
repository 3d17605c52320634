// Stand-in for the ad network's SDK, which is not rebuilt here: it answers every request with no
// ad (no fill), so its listener never hears of one.
package com.adnetwork;

import android.content.Context;

public class InterstitialAd {

    public interface Listener {
        void onAdLoaded();

        void onAdClosed();
    }

    public InterstitialAd(Context context, Listener listener) {
    }

    public void load() {
    }

    public void show() {
    }
}
