package unnamed;

import android.content.Context;

/** The hotspot sharing that the page starts, stops and asks about (HotSpotService). */
public final class HotSpotController {
    public final Context context;

    public HotSpotController(Context context) {
        this.context = context.getApplicationContext();
    }
}
