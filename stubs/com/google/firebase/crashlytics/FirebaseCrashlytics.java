// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here): only the members this
// app calls. Custom keys are kept in memory for the process; no crash report is sent anywhere.
package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public String getCustomKey(String key) {
        return customKeys.get(key);
    }
}
