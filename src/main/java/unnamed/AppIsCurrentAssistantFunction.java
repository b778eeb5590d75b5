package unnamed;

import android.app.Application;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtAppIsCurrentAssistant: whether the app is the device's voice assistant (its voice interaction service). */
public final class AppIsCurrentAssistantFunction {
    public final ViewModelHolder host;

    public AppIsCurrentAssistantFunction(ViewModelHolder host) {
        this.host = host;
    }

    @JavascriptInterface
    public final boolean execute() {
        Application application = host.viewModel.getApplication();
        String service = Settings.Secure.getString(application.getContentResolver(), "voice_interaction_service");
        return service != null && service.startsWith(application.getPackageName() + "/");
    }
}
