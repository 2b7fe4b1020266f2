/*
 * Wraps the platform log with a tag taken from a class's simple name; nothing is written unless
 * the build flag is on.
 */
package com.galrifen.qtfootball.utils;

import android.util.Log;

import com.galrifen.qtfootball.BuildConfig;

/**
 * Tagged logging for one class; quiet unless BuildConfig.LOG_DEBUG.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public void i(String msg) {
        // A null message is logged as the text "null".
        if (BuildConfig.LOG_DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        if (BuildConfig.LOG_DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
