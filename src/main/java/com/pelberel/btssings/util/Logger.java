/*
 * Forwards a tag and message straight to android.util.Log at four priority levels, adding no
 * formatting or filtering of its own.
 */
package com.pelberel.btssings.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String msg) {
        // log maps to the verbose level, the lowest of the four.
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
