package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

/** DtUuid: the V2Ray uuid the user entered. */
public final class UuidFunction {
    public final CredentialsBridge bridge;

    public UuidFunction(CredentialsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.model.uuid.getValue();
    }

    /** Sets the uuid, as the screen's input does. */
    @JavascriptInterface
    public final void execute(final String value) {
        Dispatcher.post(() -> {
            bridge.model.setUuid(value);
            return Unit.INSTANCE;
        });
    }
}
