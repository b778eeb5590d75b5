package unnamed;

import android.content.Context;

/** The clipboard the main screen reads an offline config from, to import it. */
public final class ConfigImportClipboard {
    public final Context context;

    public ConfigImportClipboard(Context context) {
        this.context = context.getApplicationContext();
    }
}
