// Stand-in for com.github.obsessive.library.utils.TLog (obsessive library, not served by any
// registry). Hands on to android.util.Log.
package com.github.obsessive.library.utils;

import android.util.Log;

public class TLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
