/*
 * Static wrapper around the "GameOption" preferences file. init must run before any setString, and
 * each write is committed at once; the start test reads PackageName from this file.
 */
package com.privelix.yzdd;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's options, kept in the app's SharedPreferences.
 */
public class GameOption {
    /**
     * Stays null until init runs; calling setString before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("GameOption", Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        // commit() writes synchronously on the calling thread; its boolean result is ignored, so a
        // failed write goes unnoticed.
        preferences.edit().putString(key, value).commit();
    }
}
