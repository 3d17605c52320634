/*
 * Starts an activity, but when no app handles the intent it logs under the tag mg instead of
 * throwing. Callers therefore get no sign of the failure.
 */
package com.fenribex.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class SystemUtils {

    public static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("mg", e.getMessage(), e);
        }
    }
}
