package com.b.a.c;

import android.util.Log;

/** Stand-in for the analytics kit: records each event it is handed in android.util.Log. */
public class a_2 {
    public static final String TAG = "Analytics";
    private static a_2 instance;

    public a_2() {
        instance = this;
    }

    /** The kit created last, as handed to the kit starter. */
    public static a_2 c() {
        return instance;
    }

    public void d(c_2 event) {
        Log.i(TAG, "category=" + event.category + " action=" + event.action);
    }
}
