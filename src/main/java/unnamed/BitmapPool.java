/*
 * Contract for a bitmap pool: hand out and take back bitmaps by size and config, trim by level, or
 * clear everything.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void trimMemory(int level);

    void clearPool();
}
