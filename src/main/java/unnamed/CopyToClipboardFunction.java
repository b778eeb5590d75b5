/*
 * Exposes execute to JavaScript running in a WebView: it trims the incoming text and, if any
 * remains, passes a LambdaTask carrying the activity and that text to TaskExecutor2.runOnMain.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

public final class CopyToClipboardFunction {
   public final MainActivity activity;

   public CopyToClipboardFunction(MainActivity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public final void execute(final String js) {
      String command = StringUtils.trim(js).toString();
      if (!StringUtils.isBlank(command)) {
         TaskExecutor2 executor = TaskExecutor2.INSTANCE;
         TaskExecutor2.runOnMain(new LambdaTask(13, this, command));
      }
   }
}
