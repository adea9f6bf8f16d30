/*
 * Wraps one private shared-preferences file in a lazily created singleton that stores boolean
 * flags for notifications, the tutorial, app rating and the new-version message. initHelper must
 * run before getInstance returns anything but null, and each getter reads false when its flag was
 * never written.
 */
package com.bridatia.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridatia.common.utiks.MyUtils;

public class Preferences {

    static Preferences instance = null;

    private SharedPreferences prefs;

    public static Preferences getInstance(){
        return instance;
    }

    private Preferences(Context context)
    {
        // The file is always opened through the application context, whatever context is passed
        // in.
        prefs = context.getApplicationContext().getSharedPreferences(
                "preferences_file", Context.MODE_PRIVATE);
    }

    public static Preferences initHelper(Context context) {
        if (instance == null)
            instance = new Preferences(context);

        return instance;
    }

    public void setNotificationOn(boolean isOn){
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this call sees the new value.
        prefs.edit().putBoolean("PSP_NOTIFICATION_ON", isOn).apply();
    }

    public boolean isNotificationOn(){
        return prefs.getBoolean("PSP_NOTIFICATION_ON", false);
    }

    // tutorial viewed flag
    public boolean isTutorialViewed(){
        return prefs.getBoolean("PSP_TUTORIAL_VIEWED", false);
    }

    public void setTutorialViewed(boolean isViewed){
        prefs.edit().putBoolean("PSP_TUTORIAL_VIEWED", isViewed).apply();
    }

    // app rated flag
    public boolean isUserRate(){
        return prefs.getBoolean("PSP_USER_RATE", false);
    }

    public void setUserRate(boolean isRate){
        prefs.edit().putBoolean("PSP_USER_RATE", isRate).apply();
    }

    // new version message seen flag, kept per release version
    public boolean isUserSeenNewVersionMessage(Context context){
        // Because the key includes the current release version, each new release starts with this
        // flag unwritten, so it reads false.
        return prefs.getBoolean("PSP_USER_SEEN_NEW_VERSION_MESSAGE_" + MyUtils.getCurrentApplicationReleaseVersion(context), false);
    }

    public void setUserSeenNewVersionMessage(Context context, boolean isSeen){
        prefs.edit().putBoolean("PSP_USER_SEEN_NEW_VERSION_MESSAGE_" + MyUtils.getCurrentApplicationReleaseVersion(context), isSeen).apply();
    }
}
