package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetImportPublicKey: the public key that offline configs are encrypted to (Base64, URL-safe, unpadded). */
public final class GetImportPublicKeyFunction {
    public final DiagnosticRepository bridge;

    public GetImportPublicKeyFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final String execute() {
        return bridge.importPublicKey();
    }
}
