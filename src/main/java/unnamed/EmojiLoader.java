package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads the emoji font from a font provider: fetchFonts asks the provider for it, the listener is
 * told the outcome, and finish lets go of the listener once done.
 */
public final class EmojiLoader {
    public final Context context;

    public final FontRequest request;

    public final Object lock = new Object();

    public EmojiLoadCallback listener;

    public EmojiLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** The provider's first font; a failed or empty answer throws. */
    public FontsContractCompat.FontInfo fetchFonts() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void finish() {
        synchronized (lock) {
            listener = null;
        }
    }
}
