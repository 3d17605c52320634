/*
 * List of downloads that counts its running entries; three entries with two running give 2.
 */
package com.fenribex.download.core;

import java.util.ArrayList;

public class DownloadsArray extends ArrayList<Download> {

    public int getActiveCount() {
        int count = 0;
        for (Download download : this) {
            if (download.isRunning()) {
                count++;
            }
        }
        return count;
    }
}
