/*
 * Static hub shared by the whole process. It holds a map of download listeners keyed by name, the
 * notification manager, and two lists, one for file downloads and one for torrents, whose running
 * entries the navigation counters show.
 */
package com.fenribex.download;

import com.fenribex.download.core.DownloadsArray;
import com.fenribex.download.notifications.DownloadNotificationManager;

import java.util.HashMap;

public class DownloadFacade {

    private static DownloadNotificationManager downloadNotificationManager;
    /**
     * Keyed by name, so adding under an existing name replaces the earlier listener.
     * RateAppEventListener uses the context's class name as the key.
     */
    private static HashMap<String, DownloadListener> downloadListeners = new HashMap<>();
    private static DownloadsArray filesArray = new DownloadsArray();
    private static DownloadsArray torrentsArray = new DownloadsArray();

    public static void setDownloadNotificationManager(DownloadNotificationManager downloadNotificationManager) {
        DownloadFacade.downloadNotificationManager = downloadNotificationManager;
    }

    public static void addDownloadListener(String name, DownloadListener listener) {
        downloadListeners.put(name, listener);
    }

    public static void removeDownloadListener(String name) {
        downloadListeners.remove(name);
    }

    /**
     * Returns the same mutable list each time, and callers add and clear entries on it directly.
     */
    public static DownloadsArray getFilesArray() {
        return filesArray;
    }

    public static DownloadsArray getTorrentsArray() {
        return torrentsArray;
    }
}
