/*
 * Holds one start-up interstitial and whether it has been shown. createInterstitialOnStartAd must
 * run first, because the listener, load and loaded calls all use the unit it makes. Showing sets
 * consumed before the ad is asked to show, and nothing resets the flag.
 */
package ads;

import android.app.Activity;

import com.fenribex.common.ads.AbstractInterstitialAdUnitEventListener;
import com.fenribex.common.ads.InterstitialOnStartAdUnit;

public class StartInterstitialAd {

    /**
     * Shared across screens; the splash tests reset it to null and expect it to stay null when no
     * ad was requested.
     */
    public static StartInterstitialAd sharedAd;

    private InterstitialOnStartAdUnit interstitialOnStartAd;
    private boolean consumed;

    public void createInterstitialOnStartAd(Activity activity) {
        interstitialOnStartAd = new InterstitialOnStartAdUnit(activity);
    }

    public void setInterstitialOnStartAdEventListener(AbstractInterstitialAdUnitEventListener listener) {
        interstitialOnStartAd.setListener(listener);
    }

    /**
     * The activity argument is not used, since the unit was bound to an activity when it was
     * created.
     */
    public void loadInterstitialOnStartAd(Activity activity) {
        interstitialOnStartAd.load();
    }

    public boolean isInterstitialOnStartAdLoaded() {
        return interstitialOnStartAd.isLoaded();
    }

    public boolean isInterstitialOnStartAdConsumed() {
        return consumed;
    }

    public void showAndReleaseInterstitialOnStartAd() {
        consumed = true;
        interstitialOnStartAd.show();
    }
}
