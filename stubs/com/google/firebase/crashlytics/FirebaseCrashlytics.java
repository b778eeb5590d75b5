package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Crashlytics (Google's crash-reporting SDK and service, not served here):
 * keeps the custom keys that the app attaches to later crash reports. Nothing is uploaded.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final Map<String, String> customKeys = new ConcurrentHashMap<>();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setCustomKey(String key, String value) { customKeys.put(key, String.valueOf(value)); }

    public void setCustomKey(String key, int value) { customKeys.put(key, Integer.toString(value)); }

    public void setCustomKey(String key, boolean value) { customKeys.put(key, Boolean.toString(value)); }
}
