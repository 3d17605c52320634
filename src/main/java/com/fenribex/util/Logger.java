/*
 * Thin wrapper over log4j that looks up a logger by the tag it is given on each call.
 * configureLog4j points output at superdm.log in the app's files directory, and it must run before
 * i and e for their messages to reach that file.
 */
package com.fenribex.util;

import com.fenribex.MainApplication;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

public class Logger {

    // LogConfigurator writes both to the file and to logcat.
    public static void configureLog4j() {
        new LogConfigurator(new File(MainApplication.getContext().getFilesDir(), "superdm.log").getPath()).configure();
    }

    public static void i(String tag, String message) {
        org.apache.log4j.Logger.getLogger(tag).info(message);
    }

    /**
     * The throwable's stack trace is logged with the message. Callers pass e.getMessage(), which
     * may be null.
     */
    public static void e(String tag, String message, Throwable t) {
        org.apache.log4j.Logger.getLogger(tag).error(message, t);
    }
}
