package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Called while a bitmap is decoded: reset once its bounds were read, finishEncode once it was
 * decoded (the bitmap goes back to the pool if the decode failed after all).
 */
public interface DecodeCallbacks {
    void reset();

    void finishEncode(BitmapPool recycler, Bitmap bitmap);
}
