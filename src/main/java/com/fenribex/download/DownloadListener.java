/*
 * Marker type for objects registered with DownloadFacade; it declares no callbacks.
 */
package com.fenribex.download;

public interface DownloadListener {
}
