/*
 * Opens the app-private preferences file named ecogroup when constructed and keeps it for the life
 * of the instance.
 */
package com.lemon.ecogroup.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class SharedPrefsUtils {
    private final SharedPreferences preferences;

    public SharedPrefsUtils(Context context) {
        preferences = context.getSharedPreferences("ecogroup", Context.MODE_PRIVATE);
    }
}
