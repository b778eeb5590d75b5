/*
 * Exposes one JavaScript-callable method that returns the controller state's current snapshot,
 * serialized to a string by SnapshotSerializer.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class ScriptBridge {

   public final HotSpotController store;

   public ScriptBridge(HotSpotController store) {
      super();
      this.store = store;
   }

   @JavascriptInterface
   public final String execute() {
      return SnapshotSerializer.serialize(this.store.state.snapshot());
   }
}
