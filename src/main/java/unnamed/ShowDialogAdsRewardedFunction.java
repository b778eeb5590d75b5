package unnamed;

import android.webkit.JavascriptInterface;

/** DtShowDialogAdsRewarded: asks the screen for the rewarded-ad dialog. */
public final class ShowDialogAdsRewardedFunction {
    public final ViewModelHolder host;

    public ShowDialogAdsRewardedFunction(ViewModelHolder host) {
        this.host = host;
    }

    /** Runs on the WebView's JavaScript thread, so the action is posted to the main thread. */
    @JavascriptInterface
    public final void execute() {
        Dispatcher.post(new SwitchTask(0, this.host, ViewModelHolder.class, "openRewardedAdDialog", "openRewardedAdDialog()V", 0, 25));
    }
}
