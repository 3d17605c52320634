/*
 * Tests when the splash screen forwards to MainActivity. With a network it creates the shared
 * start ad and forwards 2500 ms after launch; without one it forwards after 1000 ms. It forwards
 * at once while MainActivity is alive, and only once when an ad loads immediately. Each test
 * resets the alive flag and the shared ad, and time advances only as the main looper is idled.
 */
package com.fenribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import ads.StartInterstitialAd;

import com.adnetwork.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private SplashScreenActivity splash;
    /**
     * Uptime at launch, the zero from which waitUntil counts.
     */
    private long launchedAt;

    @Before
    public void setUp() {
        MainApplication.setActivityAlive(false);
        StartInterstitialAd.sharedAd = null;
    }

    private ShadowActivity launch(Intent intent) {
        launchedAt = SystemClock.uptimeMillis();
        splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        return shadowOf(splash);
    }

    // Launching itself moves the clock on, so times count from the launch.
    private void waitUntil(long msAfterLaunch) {
        // Idles for the gap between now and the target. If the launch was at 100 ms and the clock
        // now reads 150, waitUntil(2500) idles 2450 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchedAt + msAfterLaunch - SystemClock.uptimeMillis()));
    }

    @Test
    public void withANetworkTheLaunchIntentReachesMainActivityAfterPollingTheAd() {
        // The launcher action and the url extra must arrive unchanged in the intent that starts
        // MainActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("url", "http://example.com/a.zip");
        ShadowActivity shadow = launch(launcher);
        // At 1 ms before the deadline nothing may have started; the next call crosses it.
        waitUntil(2499);
        assertNull(shadow.getNextStartedActivity());

        waitUntil(2500);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertEquals("http://example.com/a.zip", started.getStringExtra("url"));
        assertTrue(splash.isFinishing());
        // A network was present, so the shared ad was created even though no ad loaded.
        assertNotNull(StartInterstitialAd.sharedAd);
    }

    @Test
    public void whileMainActivityIsAliveItForwardsAtOnce() {
        // A resumed MainActivity makes the app visible and alive, so the splash forwards during
        // its own setup without creating an ad.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MainApplication.isActivityVisible());
        assertNotNull(launch(new Intent()).getNextStartedActivity());
        assertNull(StartInterstitialAd.sharedAd);

        // Pausing and destroying clear both flags, so later tests start with no live MainActivity.
        main.pause().destroy();
        assertFalse(MainApplication.isActivityVisible() || MainApplication.isActivityAlive());
    }

    @Test
    public void withoutANetworkItForwardsAfterOneSecond() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network InterstitialAdUnit.isReady is false, so the splash waits only
        // 1000 ms and creates no ad.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowActivity shadow = launch(new Intent());
        waitUntil(999);
        assertNull(shadow.getNextStartedActivity());

        waitUntil(1000);
        assertNotNull(shadow.getNextStartedActivity());
        assertNull(StartInterstitialAd.sharedAd);
    }

    /**
     * Replaces the no-fill InterstitialAd with one that calls onAdLoaded inside load, so the
     * listener fires during the splash's setup.
     */
    @Implements(InterstitialAd.class)
    public static class ShadowFilledAd {
        private InterstitialAd.Listener listener;

        @Implementation
        protected void __constructor__(Context context, InterstitialAd.Listener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void load() {
            listener.onAdLoaded();
        }
    }

    /**
     * Instrumenting com.adnetwork lets this shadow take the place of InterstitialAd.
     */
    @Test
    @Config(shadows = ShadowFilledAd.class, instrumentedPackages = "com.adnetwork")
    public void anAdLoadedAtOnceStartsMainActivityOnce() {
        ShadowActivity shadow = launch(new Intent());
        assertNotNull(shadow.getNextStartedActivity());
        waitUntil(2500);
        // An ad already loaded forwarded during setup, so idling past 2500 ms must not start
        // MainActivity a second time.
        assertNull(shadow.getNextStartedActivity());
    }
}
