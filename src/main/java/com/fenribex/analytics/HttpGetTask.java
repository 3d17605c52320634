/*
 * Background task that requests the URL given as its first parameter and waits only for the status
 * code, ignoring the body; an I/O failure is logged under the tag mg.
 */
package com.fenribex.analytics;

import android.os.AsyncTask;

import com.fenribex.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGetTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Asking for the code is what sends the request and waits for the reply.
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Logger.e("mg", e.getMessage(), e);
        }
        return null;
    }
}
