/*
 * Static helpers that would report app starts and download hosts or extensions to counting
 * endpoints through background HTTP tasks. Every method checks the enabled flag first. The two
 * download methods also stop posting once the stored error count under custom.tracker.errors.count
 * exceeds 5.
 */
package com.fenribex.analytics;

import android.content.Context;

import com.fenribex.util.PreferencesUtils;

import java.util.Locale;

public class CustomTracker {

    // always false in this build, so no tracking requests are sent
    private final static boolean enabled = "sdm".equals("mdm");

    public static void trackStart() {
        if (enabled) {
            new HttpGetTask().execute(" http://www.jscount.com/a/COUNTER_ID/COUNTER_KEY/z");
        }
    }

    public static void trackDownloadHost(Context context, String host) {
        if (enabled) {
            int errors = PreferencesUtils.getInt(context, "custom.tracker.errors.count", 0);
            if (errors <= 5) {
                new HttpPostTask(context).execute("http://stats.example/app/Statistics.jsp", "h", host);
            }
        }
    }

    public static void trackDownloadExt(Context context, String ext) {
        if (enabled) {
            int errors = PreferencesUtils.getInt(context, "custom.tracker.errors.count", 0);
            if (errors <= 5) {
                new HttpPostTask(context).execute("http://stats.example/app/StatisticsExtentions.jsp", "ext", ext.toLowerCase(Locale.getDefault()));
            }
        }
    }

}
