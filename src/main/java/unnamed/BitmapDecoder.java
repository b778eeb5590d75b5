/*
 * Glide resource decoders that turn image data into pooled Bitmap resources, with the variant
 * chosen by an integer kind. The ByteBuffer variant converts its buffer into an ImageDecoder
 * source and forwards it to a nested source-decoding instance. That way both share decodeSource,
 * which decodes with Glide's header listener for the requested size and wraps the bitmap with that
 * instance's pool adapter. The pool constructor builds the GIF variant, which takes one frame from
 * the GifDecoder on each decode call and wraps it against the supplied pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.nio.ByteBuffer;

/**
 * Kind 0 decodes an ImageDecoder source, kind 1 wraps a ByteBuffer and hands it to a kind-0
 * decoder, and kind 2 takes the next frame from a GifDecoder.
 */
public final class BitmapDecoder implements ResourceDecoder {
    public final Object delegate;
    public final int kind;

    /**
     * Kind 1 gets a nested kind-0 decoder as its delegate. Every other kind passed here gets a
     * BitmapPoolAdapter, so a GIF decoder made this way would wrap frames with that adapter rather
     * than a real pool.
     */
    public BitmapDecoder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new BitmapDecoder(0);
                return;
            default:
                this.delegate = new BitmapPoolAdapter();
                return;
        }
    }

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.kind = 2;
        this.delegate = bitmapPool;
    }

    /**
     * Every kind accepts all input. The casts only check the data type, so input of the wrong
     * class fails with a ClassCastException instead of returning false.
     */
    @Override // ResourceDecoder
    public final boolean handles(Object data, Options options) {
        switch (this.kind) {
            case 0:
                ImageDecoder.Source source = (ImageDecoder.Source) data;
                return true;
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return true;
            default:
                GifDecoder frameSource = (GifDecoder) data;
                return true;
        }
    }

    @Override // ResourceDecoder
    public final Resource decode(Object data, int width, int height, Options options) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ImageDecoder.Source source = (ImageDecoder.Source) data;
                return decodeSource(source, width, height, options);
            case 1:
                // The nested kind-0 decoder does the work because this instance's delegate is a
                // decoder, not a BitmapPool. Casting it to a pool in decodeSource would fail.
                ImageDecoder.Source source2 = ImageDecoder.createSource((ByteBuffer) data);
                return ((BitmapDecoder) obj).decodeSource(source2, width, height, options);
            default:
                Bitmap frame = ((GifDecoder) data).getNextFrame();
                return BitmapResource.obtain(frame, (BitmapPool) obj);
        }
    }

    public BitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) {
        try {
            // Glide's listener receives the decoded header and applies the requested width, height
            // and options before the pixels are decoded.
            Bitmap bmp = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));
            // Level 2 is Log.VERBOSE, so the size line is written only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("BitmapImageDecoder", 2)) {
                Log.v("BitmapImageDecoder", "Decoded [" + bmp.getWidth() + "x" + bmp.getHeight() + "] for [" + width + "x" + height + "]");
            }
            // Only kinds 0 and 1 reach this, so the delegate here is the BitmapPoolAdapter set up for
            // kind 0.
            return new BitmapResource(bmp, (BitmapPool) this.delegate);
        } catch (Throwable thrown) {
            // Any failure from decodeBitmap, including a checked IOException, reaches the caller
            // unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
