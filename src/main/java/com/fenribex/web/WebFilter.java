/*
 * Singleton set of host names read from the asset webfilter.txt, one per line with surrounding
 * spaces trimmed. A missing or unreadable file is logged and leaves the set as it was.
 */
package com.fenribex.web;

import android.content.Context;

import com.fenribex.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

public enum WebFilter {
    INSTANCE;

    private HashSet<String> hosts = new HashSet<>();

    public void load(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("webfilter.txt")))) {
            String host;
            while ((host = reader.readLine()) != null) {
                // The set keeps a host listed twice, or loaded twice, only once.
                hosts.add(host.trim());
            }
        } catch (IOException e) {
            Logger.e("mg", e.getMessage(), e);
        }
    }
}
