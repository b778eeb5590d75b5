/*
 * Feeds two crashes in a row to the app's default uncaught-exception handler. The first kills the
 * process without turning on safe mode. The second turns safe mode on, opens the crash recovery
 * screen and is kept as the guardian's last crash.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;
import com.quatanix.presentation.ui.CrashRecoveryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CrashGuardianTest {
    @Test
    public void secondConsecutiveCrashTurnsOnSafeModeAndOpensRecovery() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore prefs = (PreferenceStore) KoinJavaComponent.get(PreferenceStore.class);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Called directly on the test thread. Under Robolectric, killing the process only records
        // the pid, so the test goes on.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("first"));
        assertFalse(prefs.getBoolean("guardian_safe_mode_enabled", false));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("second"));
        assertTrue(prefs.getBoolean("guardian_safe_mode_enabled", false));
        assertEquals(CrashRecoveryActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored message is that of the latest crash.
        assertEquals("second", ((CrashGuardian) KoinJavaComponent.get(CrashGuardian.class)).getLastCrash().message);
    }
}
