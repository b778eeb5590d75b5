/*
 * Callback that receives a loaded bitmap with its pool, or is cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
   void clear();

   void onBitmapLoaded(BitmapPool pool, Bitmap bitmap);
}
