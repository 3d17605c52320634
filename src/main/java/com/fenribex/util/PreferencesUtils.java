/*
 * Reads an int from the default shared preferences, giving defValue when the key is absent.
 */
package com.fenribex.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferencesUtils {

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
