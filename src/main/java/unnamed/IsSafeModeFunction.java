package unnamed;

import android.webkit.JavascriptInterface;

/** DtIsSafeMode: whether the app runs in safe mode after repeated crashes. */
public final class IsSafeModeFunction {
    public final SafeModeState state;

    public IsSafeModeFunction(SafeModeState state) {
        this.state = state;
    }

    @JavascriptInterface
    public final boolean execute() {
        return state.isActive();
    }
}
