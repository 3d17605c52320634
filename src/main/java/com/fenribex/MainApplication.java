/*
 * Sets up process-wide state when the app starts, and holds static flags that activities share.
 * onCreate stores the application context first. It then configures logging, opens the web icon
 * store, prepares cookie syncing and opens both databases. Only after that does it initialize
 * storage, seed web history and start the download service, since those later steps read the
 * database or the stored context. Database failures are logged and reported without stopping
 * startup, and SplashScreenActivity reads the activity-alive flag to skip its splash.
 */
package com.fenribex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.webkit.WebIconDatabase;

import com.fenribex.analytics.AnalyticsManager;
import com.fenribex.db.DbHelper;
import com.fenribex.download.DownloadFacade;
import com.fenribex.download.core.WebHistory;
import com.fenribex.download.notifications.DownloadNotificationManager;
import com.fenribex.history.WebHistoryManager;
import com.fenribex.ratings.RateAppEventListener;
import com.fenribex.service.DownloadService;
import com.fenribex.storage.Storage;
import com.fenribex.util.Logger;
import com.fenribex.util.SupportMethods;
import com.fenribex.web.WebFilter;

import java.util.Date;

public class MainApplication extends MultiDexApplication {

    /**
     * Static so code without its own context can reach one through getContext; it stays null until
     * onCreate runs.
     */
    private static Context appContext;
    private static boolean activityAlive;
    private static boolean activityVisible;

    public static Context getContext() {
        return appContext;
    }

    private void initializeDownloads() {
        DownloadNotificationManager downloadNotificationManager = new DownloadNotificationManager(appContext);
        // The notification manager is built from the stored application context and handed to the
        // facade before the service is started.
        DownloadFacade.setDownloadNotificationManager(downloadNotificationManager);

        // startService returns null when the service cannot be found, so the logged component
        // shows whether the start took effect.
        ComponentName componentName = startService(new Intent(this, DownloadService.class));
        Logger.i("mg", "DownloadService start: " + componentName);
    }

    private void initializeWebHistory() {
        // Seeding happens only when the table is empty, so the three predefined entries are
        // written on first launch and not duplicated later. Their added times of 3, 2 and 1 ms
        // past the epoch keep them older than any real visit while fixing their relative order:
        // Music, then Apps, then Videos.
        if (DbHelper.getInstance().getAllWebHistory().isEmpty()) {
            WebHistory webHistory = new WebHistory();
            webHistory.setPredefined(true);
            webHistory.setTitle("Best Music");
            webHistory.setUrl("https://www.google.com/search?ie=UTF-8&oe=UTF-8&q=best+free+music");
            webHistory.setThumbWide("thumbnails/music.png");
            webHistory.setThumbNarrow("thumbnails/music.png");
            webHistory.setAdded(new Date(3));
            DbHelper.getInstance().saveWebHistory(webHistory);

            webHistory = new WebHistory();
            webHistory.setPredefined(true);
            webHistory.setTitle("Best Apps");
            webHistory.setUrl("https://www.google.com/search?ie=UTF-8&oe=UTF-8&q=best+free+apps");
            webHistory.setThumbWide("thumbnails/app.png");
            webHistory.setThumbNarrow("thumbnails/app.png");
            webHistory.setAdded(new Date(2));
            DbHelper.getInstance().saveWebHistory(webHistory);

            webHistory = new WebHistory();
            webHistory.setPredefined(true);
            webHistory.setTitle("Best Videos");
            webHistory.setUrl("https://www.google.com/search?ie=UTF-8&oe=UTF-8&q=best+free+videos");
            webHistory.setThumbWide("thumbnails/video.png");
            webHistory.setThumbNarrow("thumbnails/video.png");
            webHistory.setAdded(new Date(1));
            DbHelper.getInstance().saveWebHistory(webHistory);
        }

        // Called only after the empty-table check and any seeding have finished.
        WebHistoryManager.INSTANCE.initialize();
    }

    private void initializeStorage() {
        Storage.INSTANCE.initialize();
    }

    private void initializeWebIconsDb() {
        WebIconDatabase webIconDatabase = WebIconDatabase.getInstance();
        // getDir creates the directory if it does not exist.
        webIconDatabase.open(getDir("icons", MODE_PRIVATE).getPath());
    }

    private void initializeDb() {
        // Each database opens in its own try block, so a failure in the first still lets the
        // second open; both report the exception to analytics as non-fatal.
        try {
            DbHelper.initialize(this);
        } catch (Exception e) {
            Logger.e("mg", e.getMessage(), e);
            new AnalyticsManager(this).trackException(e, false);
        }
        try {
            com.fenribex.mps.db.DbHelper.initialize(this);
        } catch (Exception e) {
            new AnalyticsManager(this).trackException(e, false);
            Logger.e("mg", e.getMessage(), e);
        }
    }

    private void configureLogger() {
        // Failures fall back to printStackTrace because the logger itself may not be usable at
        // this point.
        try {
            Logger.configureLog4j();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixCrash() {// loads the AsyncTask class early from the main thread
        try {
            // Any Throwable, including linkage errors, is swallowed; startup continues whether or
            // not the class loads.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before every other step because initializeDownloads and getContext callers read
        // this static.
        appContext = getApplicationContext();

        configureLogger();

        Logger.i("mg", "App is starting");

        initializeWebIconsDb();

        SupportMethods.initCookieSyncManager(appContext);

        initializeDb();

        initializeStorage();

        initializeWebHistory();

        initializeDownloads();

        InstallSources.INSTANCE.load(appContext);

        WebFilter.INSTANCE.load(appContext);

        RateAppEventListener.INSTANCE.start(this);

        fixCrash();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters the download listener keyed by this class's name.
        DownloadFacade.removeDownloadListener(getClass().getName());
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void setActivityVisible(boolean activityVisible) {
        MainApplication.activityVisible = activityVisible;
    }

    public static boolean isActivityAlive() {
        return activityAlive;
    }

    public static void setActivityAlive(boolean activityAlive) {
        MainApplication.activityAlive = activityAlive;
    }
}
