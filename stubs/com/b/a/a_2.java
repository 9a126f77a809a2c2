package com.b.a;

import android.util.Log;

/** Stand-in for the crash reporter kit: records what it is handed in android.util.Log. */
public class a_2 {
    public static final String TAG = "CrashReporter";

    public static void f(int priority, String tag, String message) {
        Log.println(priority, TAG, tag + ": " + message);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
