package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Told of an image decode's steps: its bounds are read, and the bitmap is decoded. */
interface DecodeListener {
    fun onReady()

    fun onBitmapReady(request: BitmapPool, image: Bitmap)
}
