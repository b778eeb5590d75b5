package org.chromium.support_lib_boundary;

/**
 * Stand-in for the WebView support library's boundary interface of the WebView APK's statics
 * (shipped inside AndroidX WebKit, which the build does not take); the code calls none of its
 * members.
 */
public interface StaticsBoundaryInterface {
}
