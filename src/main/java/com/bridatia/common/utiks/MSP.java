/*
 * Holds one SharedPreferences file named "MSP" in private mode, opened on the application context
 * so the singleton does not keep an activity alive. initHelper must run before getInstance returns
 * non-null. putString writes asynchronously through apply.
 */
package com.bridatia.common.utiks;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String store over the app's SharedPreferences.
 */
public class MSP {
    private static MSP instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private MSP(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("MSP", Context.MODE_PRIVATE);
    }

    public static void initHelper(Context context) {
        instance = new MSP(context);
    }

    public static MSP getInstance() {
        return instance;
    }

    /**
     * Package-private; MyUtils.isDebugMode reads the debuggable flag through this context.
     */
    Context getContext() {
        return appContext;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
