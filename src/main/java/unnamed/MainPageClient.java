package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The address of the page in the native main screen's support WebView (kind 20): the configured
 * page, read each time it is asked for.
 */
public final class MainPageClient implements Function0 {
    public final int kind;

    public MainPageClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object url = AppConfigStore.getValue(AttrKey.DEFAULT_URL);
        return url == null ? "" : url;
    }
}
