/*
 * Persists one integer counter in a private preferences file and reads 0 until it is first set.
 * setCounter uses apply, which writes to disk in the background but makes the new value visible to
 * getCounter at once.
 */
package com.example.admin.videoplayerapp.tokenData;

import android.content.Context;

public class PreferencesUtils {

    /** The count at which the tap counter goes back to 0. */
    public static int randomClick = 3;

    private static final String PREFS = "videoplayer";
    private static final String COUNTER = "counter";

    public static int getCounter(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(COUNTER, 0);
    }

    public static void setCounter(Context context, int counter) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(COUNTER, counter).apply();
    }
}
