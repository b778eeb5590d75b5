package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The address of the page the web layout shows (kind 6): the configured page, read each time it
 * is asked for, so a changed setting loads the new page.
 */
public final class WebPageClient implements Function0 {
    public final int kind;

    public WebPageClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object url = AppConfigStore.getValue(AttrKey.DEFAULT_URL);
        return url == null ? "" : url;
    }
}
