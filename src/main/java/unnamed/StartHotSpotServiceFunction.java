/*
 * Gives web-page JavaScript two entry points, each handing a task to Dispatcher.post: a
 * TaskDispatcher built with code 10, or a BridgeCommand carrying the caller's id. The activity
 * parameter is accepted but not kept.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

public final class StartHotSpotServiceFunction {
   public final HotSpotController store;

   public StartHotSpotServiceFunction(MainActivity activity, HotSpotController store) {
      super();
      this.store = store;
   }

   @JavascriptInterface
   public final void execute() {
      Schedulers main = Schedulers.MAIN;
      Dispatcher.post(new TaskDispatcher(10, this));
   }

   @JavascriptInterface
   public final void execute(final int id) {
      Schedulers main = Schedulers.MAIN;
      Dispatcher.post(new BridgeCommand(this, id, 1));
   }
}
