/*
 * Reports the current network state to JavaScript as a JSON string built from a NetworkInfo. The
 * network type code 1 to 5 picks a type name, a numeric type string and a connected or
 * disconnected state; the carrier name is read separately, and the fields are placed in a map and
 * serialized.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class NetworkInfoBridge {
  public final NetworkInfo connectivity;

  public NetworkInfoBridge(NetworkInfo connectivity) {
    this.connectivity = connectivity;
  }

  /**
   * Exposed to page scripts through the WebView JavaScript bridge.
   */
  @JavascriptInterface
  public final String execute() {
    NetworkInfo connectivity = this.connectivity;
    int networkType = connectivity.networkType();
    String typeName;
    switch (networkType) {
      case 1: {
        typeName = "MOBILE";
        break;
      }
      case 2: {
        typeName = "WIFI";
        break;
      }
      case 3: {
        typeName = "ETHERNET";
        break;
      }
      case 4: {
        typeName = "VPN";
        break;
      }
      case 5: {
        typeName = "UNKNOWN";
        break;
      }
      default: {
        // A network type outside 1 to 5 throws NullPointerException here, before anything is
        // built.
        throw null;
      }
    }
    String extraInfo = connectivity.activeCarrierName();
    String type;
    switch (networkType) {
      case 1: {
        type = "0";
        break;
      }
      case 2: {
        type = "1";
        break;
      }
      case 3: {
        type = "9";
        break;
      }
      case 4: {
        type = "17";
        break;
      }
      case 5: {
        // Type 5 has no numeric type, so this entry is null.
        type = null;
        break;
      }
      default: {
        throw null;
      }
    }

    LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(5));
    kotlin.collections.MapsKt.putAll(linkedHashMap, new kotlin.Pair[]{
        new kotlin.Pair("type_name", typeName),
        new kotlin.Pair("extra_info", extraInfo),
        new kotlin.Pair("type", type),
        new kotlin.Pair("reason", null),
        new kotlin.Pair("detailed_state", networkType == 5 ? "DISCONNECTED" : "CONNECTED")});
    return new JSONObject(linkedHashMap).toString();
  }
}
