/*
 * Asks the connectivity service whether an active network is connected. With no active network at
 * all it reports not ready, which the splash test uses to force its one-second path.
 */
package com.fenribex.common.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenribex.MainApplication;

public class InterstitialAdUnit {

    public static boolean isReady() {
        NetworkInfo networkInfo = ((ConnectivityManager) MainApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
