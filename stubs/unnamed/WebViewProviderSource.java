package unnamed;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Stand-in for AndroidX WebKit's WebViewProviderFactory, as far as the code uses it: the WebView
 * APK's statics and converter, and the features it supports.
 */
public interface WebViewProviderSource {
    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}
