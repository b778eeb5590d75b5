package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vpn.mz.app.br.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelper2Test {

    public static class HostService extends Service {
        @Override public IBinder onBind(Intent intent) { return null; }
    }

    private final Service service = Robolectric.setupService(HostService.class);
    private final NotificationParams params = new NotificationParams(new NotificationKey(1), 0xFF2196F3, null);

    @Test
    public void connectedNotificationShowsParsedTextsRocketOnAndIsOngoing() {
        NotificationHelper2.channelCache.clear(); // a process's cache; each test runs a new app
        Notification n = NotificationHelper2.buildVpnNotification(service, params,
                "<b>QuataNix</b>", "Conectado", ConnectionState.Connected, "↓ 1 KB", 1000L).build();
        assertEquals("QuataNix", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Conectado", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("↓ 1 KB", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals(R.drawable.ic_rocket_on, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue(n.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
        assertEquals(1000L, n.when);
        assertEquals("quatanix_vpn_service", n.getChannelId());
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("quatanix_vpn_service").getImportance());
    }

    @Test
    public void otherStatesShowRocketOffWithoutChronometer() {
        Notification n = NotificationHelper2.buildVpnNotification(service, params,
                "QuataNix", "Conectando", ConnectionState.Connecting, null, null).build();
        assertEquals(R.drawable.ic_rocket_off, n.getSmallIcon().getResId());
        assertFalse(n.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
    }
}
