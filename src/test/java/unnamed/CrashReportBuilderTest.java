/*
 * Checks what the diagnostic snapshot reads. Safe mode and the crash count come from the
 * guardian's preferences, and the session state from the session store at build time. The operator
 * name and the local IPv4 address go into the report text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportBuilderTest {
    @Test
    public void snapshotReadsGuardianPrefsSessionAndNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        CrashGuardian guardian = (CrashGuardian) KoinJavaComponent.get(CrashGuardian.class);
        guardian.prefs.putBoolean("guardian_safe_mode_enabled", true);
        guardian.prefs.putInt("guardian_consecutive_crashes", 3);
        SessionStore sessions = new SessionStore();
        CrashReportBuilder builder = new CrashReportBuilder(new NetworkInfo(app), sessions, guardian);
        // Built before any session exists, so the session is inactive and its expiry shows as N/A.
        DiagnosticReport none = builder.buildSnapshot();
        assertFalse(none.sessionActive);
        assertEquals("N/A", none.sessionExpiresAt);
        sessions.setCurrentSession(new SessionRecord(0));
        DiagnosticReport report = builder.buildSnapshot();
        assertTrue(report.safeModeActive && report.sessionActive);
        assertEquals(3, report.consecutiveCrashes);
        // A session record built with 0 still shows N/A as its expiry.
        assertEquals("N/A", report.sessionExpiresAt);
        assertTrue(report.toReportText().contains("Rede / Operadora: " + report.operatorName + " (" + NetworkInfo.localIpv4Address() + ")"));
    }
}
