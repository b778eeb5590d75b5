package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** DtAppVersion: the app's version name, "" when it can't be read. */
public final class AppVersionFunction {
    public final MainActivity activity;

    public AppVersionFunction(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final String execute() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
