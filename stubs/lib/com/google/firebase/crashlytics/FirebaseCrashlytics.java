package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (not served): recorded
 * exceptions go to android.util.Log under the tag "FirebaseCrashlytics".
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable);
    }
}
