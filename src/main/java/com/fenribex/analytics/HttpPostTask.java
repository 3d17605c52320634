/*
 * Sends a single form field as a background POST, with the value URL-encoded as UTF-8. A status of
 * 400 or above, like any I/O failure, falls through to an increment of a counter kept in the
 * default shared preferences.
 */
package com.fenribex.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.fenribex.util.Logger;
import com.fenribex.util.PreferencesUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * POSTs one form field (params: url, name, value); a failure adds 1 to the error count that
 * CustomTracker reads.
 */
public class HttpPostTask extends AsyncTask<String, Void, Void> {

    private static final String ERRORS_COUNT = "custom.tracker.errors.count";

    /**
     * Used only to reach shared preferences when a post fails.
     */
    private Context context;

    public HttpPostTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // Only the value is encoded and the name is written as given, so params (url, "h",
            // "example.com") give the body h=example.com.
            out.write((params[1] + "=" + URLEncoder.encode(params[2], "UTF-8")).getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            // Codes below 400, redirects included, end the task without touching the counter,
            // while a 404 or 500 falls through to the increment.
            if (code < 400) {
                return null;
            }
        } catch (IOException e) {
            Logger.e("mg", e.getMessage(), e);
        }
        // Counts from 0 when the key is absent, so the first failure stores 1, as the closed-port
        // test expects.
        int errors = PreferencesUtils.getInt(context, ERRORS_COUNT, 0);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(ERRORS_COUNT, errors + 1).apply();
        return null;
    }
}
