/*
 * Single constant naming the app-wide analytics tracker.
 */
package com.fenribex.analytics;

public enum TrackerName {
    APP_TRACKER
}
