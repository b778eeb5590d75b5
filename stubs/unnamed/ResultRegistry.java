// Replacement for androidx.activity.result.ActivityResultRegistry (activity 1.9.3), whose keyToRc and
// launchedKeys are private and whose onLaunch takes launch options: the members the launcher copy
// (ActivityLauncher) uses.
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ResultRegistry {
    /** The keys launched and not yet answered. */
    public final ArrayList launchedKeys = new ArrayList();
    /** Each registered key's request code. */
    public final Map keyToCode = new HashMap();

    /** Starts the request [requestCode] for [contract] with [input]. */
    public abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input);

    /** Forgets [key]'s request code unless a launch of it is still in flight. */
    public void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            keyToCode.remove(key);
        }
    }
}
