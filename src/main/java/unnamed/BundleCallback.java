/*
 * Single-method callback that is handed an Android Bundle and a String key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
   void onBundleValue(Bundle bundle, String key);
}
