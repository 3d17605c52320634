/*
 * Singleton whose initialize only makes sure the app's external downloads folder exists,
 * discarding the returned path.
 */
package com.fenribex.storage;

import android.os.Environment;

import com.fenribex.MainApplication;

public enum Storage {
    INSTANCE;

    // getExternalFilesDir creates the folder that downloads are saved to.
    public void initialize() {
        MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
