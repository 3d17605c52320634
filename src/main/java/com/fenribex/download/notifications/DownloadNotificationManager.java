/*
 * Holds the system notification service, looked up once from the context given at construction.
 */
package com.fenribex.download.notifications;

import android.app.NotificationManager;
import android.content.Context;

public class DownloadNotificationManager {

    private NotificationManager notificationManager;

    public DownloadNotificationManager(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
