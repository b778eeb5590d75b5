package unnamed;

import android.webkit.JavascriptInterface;

/** DtGoToVoiceInputSettings: asks the screen to open the voice input settings. */
public final class GoToVoiceInputSettingsFunction {
    public final SystemBridge bridge;

    public GoToVoiceInputSettingsFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.VOICE_INPUT_SETTINGS);
    }
}
