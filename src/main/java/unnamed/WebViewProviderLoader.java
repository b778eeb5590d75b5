/*
 * Resolves providerFactory once at class load: a t82 wrapping a proxy of the WebView
 * support-library provider factory, a ValueConverter(8) on ClassNotFoundException, or null after
 * Fail.o handles other reflection failures.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
  public static final e73 providerFactory;

  static {
    e73 e73;
    try {
      e73 = new t82(10,
          (WebViewProviderFactoryBoundaryInterface)
              AppUtils.createProxy(WebViewProviderFactoryBoundaryInterface.class,
                  Preconditions2.i()));
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      Fail.o(e);
      e73 = null;
    } catch (ClassNotFoundException e) {
      // provider classes are not available
      e73 = new ValueConverter(8);
    }
    providerFactory = e73;
  }
}
