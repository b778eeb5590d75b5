package unnamed;

import android.os.PowerManager;
import java.util.WeakHashMap;

/** Tags of the wake locks made by WakeLockHelper, held weakly; updated under LOCK. */
public final class WakeLockRegistry {
    public static final Object LOCK = new Object();
    public static final WeakHashMap<PowerManager.WakeLock, String> TAGS = new WeakHashMap<>();
}
