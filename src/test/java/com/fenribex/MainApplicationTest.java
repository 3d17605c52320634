/*
 * Robolectric tests of the application's start and end. Start must seed three predefined web
 * history entries exactly once and start DownloadService. Terminate must drop the download
 * listener registered under the application's class name.
 */
package com.fenribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenribex.db.DbHelper;
import com.fenribex.download.DownloadFacade;
import com.fenribex.download.core.WebHistory;
import com.fenribex.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * Joins titles newest first, ending each with ; when predefined and ? otherwise, so the three
     * seeded entries read Best Music;Best Apps;Best Videos;.
     */
    private static String titles() {
        StringBuilder sb = new StringBuilder();
        for (WebHistory webHistory : DbHelper.getInstance().getAllWebHistory()) {
            sb.append(webHistory.getTitle()).append(webHistory.isPredefined() ? ";" : "?");
        }
        return sb.toString();
    }

    @Test
    public void startSeedsTheWebHistoryOnceAndStartsTheDownloadService() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals("Best Music;Best Apps;Best Videos;", titles());
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Running onCreate a second time on the same database must not add the entries again, so
        // the string stays the same.
        app.onCreate();
        assertEquals("Best Music;Best Apps;Best Videos;", titles());
    }

    @Test
    public void terminateRemovesTheListenerThatTheStartRegistered() throws Exception {
        // The map is private, so it is read by reflection; renaming the field breaks this test.
        Field field = DownloadFacade.class.getDeclaredField("downloadListeners");
        field.setAccessible(true);
        Map<?, ?> listeners = (Map<?, ?>) field.get(null);
        assertTrue(listeners.containsKey(MainApplication.class.getName()));

        RuntimeEnvironment.getApplication().onTerminate();
        assertFalse(listeners.containsKey(MainApplication.class.getName()));
    }
}
