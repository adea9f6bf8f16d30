/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): a crash-report
 * service that cannot be had here. Only the members the app calls, and they do nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
