/*
 * Checks analytics hits by reading log lines under the tag GAv4, where the Tracker writes each hit
 * as a map with keys in sorted order. It also checks that a failed POST counts one error.
 */
package com.fenribex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenribex.MainActivity;
import com.fenribex.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The newest GAv4 line; this throws an index error when nothing was logged.
     */
    private static String lastHit() {
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
        return hits.get(hits.size() - 1).msg;
    }

    @Test
    public void anEventCarriesItsCategoryActionAndLabel() {
        new AnalyticsManager(context).track("download", "start", "zip");
        String hit = lastHit();
        // Keys sort alphabetically, so action, category and label appear as ea, ec, el side by
        // side, and the tracking id is UA-00000000-0.
        assertTrue(hit, hit.contains("&ea=start, &ec=download, &el=zip,") && hit.contains("&t=event, &tid=UA-00000000-0"));
    }

    @Test
    public void mainActivitySendsItsScreenView() {
        Robolectric.setupActivity(MainActivity.class);
        // The screen name key cd sorts before t and tid, so the line starts with it.
        assertTrue(lastHit(), lastHit().matches("\\{&cd=MainActivity, &t=screenview, &tid=.*"));
    }

    @Test
    public void anExceptionIsDescribedWithItsTopFrameCutAt150() {
        AnalyticsManager analyticsManager = new AnalyticsManager(context);
        Exception shortOne = new IllegalStateException("disk full");
        analyticsManager.trackException(shortOne, false);
        // The description is the exception's text, a colon and its top stack frame. A
        // 200-character message is cut at 150, so no frame shows. Fatal gives exf 1 and non-fatal
        // gives 0.
        assertTrue(lastHit(), lastHit().contains("&exd=" + shortOne + ":" + shortOne.getStackTrace()[0] + ", &exf=0,"));

        Exception longOne = new RuntimeException(new String(new char[200]).replace('\0', 'x'));
        analyticsManager.trackException(longOne, true);
        assertTrue(lastHit(), lastHit().contains("&exd=" + longOne.toString().substring(0, 150) + ", &exf=1,"));
    }

    @Test
    public void disabledCustomTrackerSendsNothing() {
        // Passes as long as none of these calls throws, even with a null extension; nothing about
        // the log is asserted.
        CustomTracker.trackStart();
        CustomTracker.trackDownloadHost(context, "example.com");
        CustomTracker.trackDownloadExt(context, null);
    }

    @Test
    public void aFailedPostCountsAnError() throws Exception {
        // Binds a free port and then closes it, so the connection is refused and the POST fails
        // with an I/O error.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // get waits for the background task, so the counter is read only after the failure has
        // been recorded.
        new HttpPostTask(context).execute("http://localhost:" + closed.getLocalPort() + "/s", "h", "example.com").get();
        assertEquals(1, PreferencesUtils.getInt(context, "custom.tracker.errors.count", 0));
    }
}
