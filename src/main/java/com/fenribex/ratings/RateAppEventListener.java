/*
 * Registers its single instance with DownloadFacade under the class name of the given context. The
 * application test expects the key MainApplication and its removal on terminate.
 */
package com.fenribex.ratings;

import android.content.Context;

import com.fenribex.download.DownloadFacade;
import com.fenribex.download.DownloadListener;

public enum RateAppEventListener implements DownloadListener {
    INSTANCE;

    public void start(Context context) {
        DownloadFacade.addDownloadListener(context.getClass().getName(), this);
    }
}
