package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Gainmap;
import android.graphics.Paint;

/**
 * Replacement for Glide's package-private gain map copier: a single-channel (ALPHA_8) gain map
 * made into a three-channel one, which HARDWARE bitmaps need, with the same parameters.
 */
public final class GainmapUtils {
    private GainmapUtils() {
    }

    public static Gainmap convertAlpha8Gainmap(Gainmap gainmap) {
        Bitmap contents = gainmap.getGainmapContents();
        if (contents.getConfig() != Bitmap.Config.ALPHA_8) {
            return gainmap;
        }
        Bitmap converted = Bitmap.createBitmap(contents.getWidth(), contents.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(converted);
        Paint paint = new Paint();
        // Each color channel takes the alpha value; the result is opaque.
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 0, 1, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 255}));
        canvas.drawBitmap(contents, 0f, 0f, paint);
        canvas.setBitmap(null);
        Gainmap result = new Gainmap(converted);
        float[] values = gainmap.getRatioMin();
        result.setRatioMin(values[0], values[1], values[2]);
        values = gainmap.getRatioMax();
        result.setRatioMax(values[0], values[1], values[2]);
        values = gainmap.getGamma();
        result.setGamma(values[0], values[1], values[2]);
        values = gainmap.getEpsilonSdr();
        result.setEpsilonSdr(values[0], values[1], values[2]);
        values = gainmap.getEpsilonHdr();
        result.setEpsilonHdr(values[0], values[1], values[2]);
        result.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
        result.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
        return result;
    }
}
