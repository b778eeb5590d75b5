package unnamed;

import android.graphics.Bitmap;

/** Takes the bitmap that a {@link RetryingImageTarget} loaded. */
public interface BitmapCache {
    void setBitmap(Bitmap bitmap);
}
