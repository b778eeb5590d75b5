package com.quatanix.app;

/**
 * Stand-in for the code protector's runtime hook, which can't be had. In the shipped app,
 * classesInit0(n) registered the native bodies of class n (MainActivity, TunnelSettings,
 * NativeCrypto, SignatureVerifier, TunnelCallProtocol, ByteConstants); those bodies are now
 * written in Java in the classes themselves, so this registers nothing.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void classesInit0(int classIndex) {
    }
}
