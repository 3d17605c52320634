/*
 * Sends events, a screen view and exception reports to Google Analytics. Every send goes through
 * getTracker, which creates one Tracker per TrackerName on first use. The tracker is kept in a
 * static map shared by all instances, so the short-lived managers built for error reports reuse
 * the same tracker. Only APP_TRACKER is used here.
 */
package com.fenribex.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.superdm.R;

import java.util.HashMap;

public class AnalyticsManager {

    private static HashMap<TrackerName, Tracker> trackers = new HashMap<>();
    private String trackingId;
    private Context context;

    public AnalyticsManager(Context context) {
        this.context = context;
        this.trackingId = context.getString(R.string.ga_tracking_id);
    }

    public void track(String category, String action, String label) {
        Tracker t = getTracker(TrackerName.APP_TRACKER, trackingId);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // These keys are the Measurement Protocol's event category, action and label parameters.
        builder.set("&ec", category);
        builder.set("&ea", action);
        builder.set("&el", label);
        t.send(builder.build());
    }

    public void track() {
        Tracker t = getTracker(TrackerName.APP_TRACKER, trackingId);
        t.setScreenName("MainActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackException(Throwable t, boolean fatal) {
        Tracker tracker = getTracker(TrackerName.APP_TRACKER, trackingId);
        HitBuilders.ExceptionBuilder builder = new HitBuilders.ExceptionBuilder();
        builder.set("&exd", composeDescription(t));
        builder.setFatal(fatal);
        tracker.send(builder.build());
    }

    private String composeDescription(Throwable t) {
        // Example: an exception with message boom and first frame Foo.bar gives
        // "java.lang.IllegalStateException: boom:com.x.Foo.bar(Foo.java:10)"; anything past 150
        // characters is cut off.
        StringBuilder sb = new StringBuilder().append(t).append(":");
        StackTraceElement st[] = t.getStackTrace();
        if (st != null && st.length > 0)
            sb.append(st[0]);

        if (sb.length() > 150)
            return sb.substring(0, 150);
        else
            return sb.toString();
    }

    private Tracker getTracker(TrackerName trackerName, String trackingId) {
        synchronized (trackers) {
            // The tracking id matters only on first creation; later calls for the same name get
            // the cached tracker whatever id they pass.
            if (!trackers.containsKey(trackerName)) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
                Tracker t = analytics.newTracker(trackingId);
                trackers.put(trackerName, t);
            }
            return trackers.get(trackerName);
        }
    }

}
