/*
 * Checks the JSON the network-info bridge returns for an active Wi-Fi network. The type name and
 * the extra info are both WIFI, the type is the string 1, and the detailed state is CONNECTED.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoBridgeTest {
    @Test
    public void wifiIsReportedAsConnectedAndroidType1() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches Wi-Fi transport capabilities to Robolectric's default active network; no other
        // network detail is set.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        JSONObject json = new JSONObject(new NetworkInfoBridge(new NetworkInfo(app)).execute());
        assertEquals("WIFI", json.getString("type_name"));
        assertEquals("WIFI", json.getString("extra_info"));
        // 1 is the value of ConnectivityManager.TYPE_WIFI, returned as a string.
        assertEquals("1", json.getString("type"));
        assertEquals("CONNECTED", json.getString("detailed_state"));
    }
}
