/*
 * Keeps the package name of the store that installed this app, read by load from the package
 * manager.
 */
package com.fenribex;

import android.content.Context;

public enum InstallSources {
    INSTANCE;

    // Null when the app was not installed by a store.
    private String installer;

    public void load(Context context) {
        installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
