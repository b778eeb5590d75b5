/*
 * Lets WebView JavaScript read the session: execute returns the store's current state snapshot as
 * a string produced by SnapshotSerializer.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class ScriptBridge {

   public final VpnSession store;

   public ScriptBridge(VpnSession store) {
      super();
      this.store = store;
   }

   @JavascriptInterface
   public final String execute() {
      return SnapshotSerializer.serialize((SessionSnapshot) this.store.state.snapshot());
   }
}
