/*
 * Creates the CookieSyncManager singleton, which must exist before its getInstance can be called.
 */
package com.fenribex.util;

import android.content.Context;
import android.webkit.CookieSyncManager;

public class SupportMethods {

    public static void initCookieSyncManager(Context context) {
        CookieSyncManager.createInstance(context);
    }
}
