/*
 * Routes app launches to MainActivity, optionally showing a start interstitial first. onCreate
 * picks one of three paths: forward at once when an activity is already alive, load an ad when the
 * ad unit is ready, or forward after one second. On the ad path the ad is shown once loaded, and
 * its load, show or dismiss events forward. If the ad never loads in time, it is handed to
 * MainActivity unshown through a static field. Every path ends in startMainActivity, whose
 * isFinishing check makes later calls return without effect.
 */
package com.fenribex;

import ads.StartInterstitialAd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.fenribex.common.ads.AbstractInterstitialAdUnitEventListener;
import com.fenribex.common.ads.InterstitialAdUnit;
import com.fenribex.common.ads.InterstitialOnStartAdUnit;
import com.fenribex.util.SystemUtils;

public class SplashScreenActivity extends Activity {

    /**
     * Polling budget for checkAdLoadedAndStart, in ms, used up in 500 ms steps.
     */
    static int splashDelayMs = 2000;

    final void startMainActivity(final StartInterstitialAd startAd) {
        if (isFinishing()) {
            return;
        }
        // A handed-off ad loses its listener first, so later ad events no longer call into this
        // activity.
        if (startAd != null) {
            startAd.setInterstitialOnStartAdEventListener(null);
            StartInterstitialAd.sharedAd = startAd;
        }

        // Copying the launch intent keeps its action, data and extras; only the target component
        // changes.
        final Intent activityIntent = new Intent(getIntent());
        activityIntent.setComponent(new ComponentName(this, MainActivity.class));

        SystemUtils.startActivity(this, activityIntent);
        finish();
    }

    final void checkAdLoadedAndStart(final StartInterstitialAd startAd) {
        if (startAd.isInterstitialOnStartAdConsumed()) {
            startMainActivity(null);
        } else {
            // The first check runs synchronously and each miss reposts after 500 ms. With the 2000
            // ms budget the counter reads 500, 1000, 1500 and then 2000 after four misses, so the
            // last check comes 1.5 s in and the unshown ad is then handed over, about 2.5 s after
            // loading began.
            new Runnable() {

                private Handler handler = new Handler();
                private long timeCounter = 0;

                @Override
                public void run() {
                    if (startAd.isInterstitialOnStartAdLoaded()) {
                        startAd.showAndReleaseInterstitialOnStartAd();
                    } else {
                        timeCounter += 500;
                        if (timeCounter < splashDelayMs) {
                            handler.postDelayed(this, 500);
                        } else {
                            startMainActivity(startAd);
                        }
                    }
                }
            }.run();
        }
    }

    private void loadAdAndStartMainActivity() {

        final StartInterstitialAd startAd = new StartInterstitialAd();

        // Load, show and dismiss each start MainActivity; only the first call forwards.
        final AbstractInterstitialAdUnitEventListener listener = new AbstractInterstitialAdUnitEventListener() {
            @Override
            public void onShow(InterstitialOnStartAdUnit interstitialAdUnit) {
                startMainActivity(null);
            }

            @Override
            public void onLoad(InterstitialOnStartAdUnit interstitialAdUnit) {
                startMainActivity(null);
            }

            @Override
            public void onDismiss(InterstitialOnStartAdUnit interstitialAdUnit) {
                startMainActivity(null);
            }
        };

        // The listener is attached before loading starts, so events raised while loading reach it.
        startAd.createInterstitialOnStartAd(this);
        startAd.setInterstitialOnStartAdEventListener(listener);
        startAd.loadInterstitialOnStartAd(this);

        // After a one-second head start the ad is shown if ready; otherwise polling takes over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startAd.isInterstitialOnStartAdLoaded()) {
                    startAd.showAndReleaseInterstitialOnStartAd();
                } else {
                    checkAdLoadedAndStart(startAd);
                }
            }
        }, 1000);
    }

    private void startMainActivityWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startMainActivity(null);
            }
        }, 1000);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainApplication.isActivityAlive()) {
            startMainActivity(null);
        } else if (InterstitialAdUnit.isReady()) {
            loadAdAndStartMainActivity();
        } else {
            startMainActivityWithDelay();
        }

    }
}
