package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Tencent MMKV (a key-value store whose native library can't load under the JVM):
 * the default store keeps its int values for the life of the process. Only the called members.
 */
public final class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, Integer> ints = new ConcurrentHashMap<>();

    public static MMKV defaultMMKV() { return DEFAULT; }

    /** defaultMMKV under the obfuscated name that a Koin definition calls. */
    public static MMKV g() { return defaultMMKV(); }

    public int decodeInt(String key, int defaultValue) { return ints.getOrDefault(key, defaultValue); }

    public boolean encode(String key, int value) { ints.put(key, value); return true; }

    /** decodeInt under its SharedPreferences name (MMKV is one). */
    public int getInt(String key, int defaultValue) { return decodeInt(key, defaultValue); }
}
