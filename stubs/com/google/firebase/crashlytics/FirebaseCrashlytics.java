// Stand-in for Firebase Crashlytics, which the registry does not serve. Crash reporting is not
// rebuilt here: every call is accepted and nothing is recorded or sent.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
    }

    public void setUserId(String id) {
    }

    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }
}
