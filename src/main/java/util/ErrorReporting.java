/*
 * Forwards caught exceptions to Firebase Crashlytics through the one shared instance that
 * getReporter returns.
 */
package util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Sends caught exceptions to the crash reporter. */
public final class ErrorReporting {
    private static final ErrorReporting REPORTER = new ErrorReporting();

    private ErrorReporting() {
    }

    public static ErrorReporting getReporter() {
        return REPORTER;
    }

    /**
     * Records a non-fatal report; the exception is not rethrown.
     */
    public void record(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
