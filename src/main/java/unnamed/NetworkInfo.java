/*
 * Classifies the device's current connection and names its mobile carrier using Android's
 * ConnectivityManager, TelephonyManager and SubscriptionManager; it also reports a local IPv4
 * address and a device description. networkType turns network capabilities into small codes
 * through transportType. activeCarrierName uses networkType to answer WIFI for Wi-Fi, and
 * otherwise walks telephony sources in a fixed order. Each source goes through resolveCarrier or
 * one of two matchers: carrierByOperatorCode looks up a trimmed code in the static code sets, and
 * carrierByName matches keywords or else echoes the name. Every path of activeCarrierName ends in
 * a string, falling back to MOBILE.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class NetworkInfo {
    /**
     * Operator codes, the MCC followed by the MNC digits as TelephonyManager reports them, grouped
     * by carrier label; carrierByOperatorCode tests them by exact string match.
     */
    public static final Set vivoCodes;
    public static final Set timCodes;
    public static final Set claroCodes;
    public static final Set oiCodes;
    public static final Set algarCodes;
    public static final Set brisanetCodes;
    public final Context context;

    static {
        String[] strArr = {"72406", "72410", "72411", "72423"};
        vivoCodes = kotlin.collections.SetsKt.setOf(strArr);
        String[] strArr2 = {"72402", "72403", "72404"};
        timCodes = kotlin.collections.SetsKt.setOf(strArr2);
        String[] strArr3 = {"72405", "72438", "72439"};
        claroCodes = kotlin.collections.SetsKt.setOf(strArr3);
        oiCodes = Collections.singleton("72431");
        String[] strArr4 = {"72432", "72433", "72434"};
        algarCodes = kotlin.collections.SetsKt.setOf(strArr4);
        brisanetCodes = Collections.singleton("72454");
    }

    /**
     * The application context is kept instead of the caller's, so holding this object does not
     * retain an Activity.
     */
    public NetworkInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Maps Android transport constants to this class's codes: Wi-Fi (1) gives 2, cellular (0)
     * gives 1, Ethernet (3) gives 3 and VPN (4) gives 4, while null or any other transport gives
     * 5. The order of checks matters: capabilities that list both Wi-Fi and VPN give 2.
     */
    public static int transportType(NetworkCapabilities networkCapabilities) {
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(1)) {
                return 2;
            }
            if (networkCapabilities.hasTransport(0)) {
                return 1;
            }
            if (networkCapabilities.hasTransport(3)) {
                return 3;
            }
            if (networkCapabilities.hasTransport(4)) {
                return 4;
            }
        }
        return 5;
    }

    /**
     * Returns the first non-loopback IPv4 address with non-blank text, in the order the interfaces
     * and their addresses are enumerated; no interfaces, no match or any exception all give
     * 127.0.0.1.
     */
    public static String localIpv4Address() {
        Object u0ABp;
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return "127.0.0.1";
            }
            while (networkInterfaces.hasMoreElements()) {
                Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        String hostAddress = ((Inet4Address) inetAddress).getHostAddress();
                        if (hostAddress != null && !kotlin.text.StringsKt.isBlank(hostAddress)) {
                            return hostAddress;
                        }
                    }
                }
            }
            u0ABp = "127.0.0.1";
        } catch (Throwable th) {
            // The caught error is wrapped only so that the return below can replace it with the
            // loopback fallback.
            u0ABp = new kotlin.Result.Failure(th);
        }
        return (String) (u0ABp instanceof kotlin.Result.Failure ? "127.0.0.1" : u0ABp);
    }

    /**
     * Input is trimmed and looked up exactly, with the sets checked in a fixed order. Null, empty
     * or blank input such as three spaces returns null, as does an unknown code, which lets
     * resolveCarrier move on to its next source.
     */
    public static String carrierByOperatorCode(String str) {
        String trim = str != null ? kotlin.text.StringsKt.trim(str).toString() : null;
        if (trim == null) {
            trim = "";
        }
        if (kotlin.text.StringsKt.isBlank(trim)) {
            return null;
        }
        if (vivoCodes.contains(trim)) {
            return "VIVO";
        }
        if (timCodes.contains(trim)) {
            return "TIM";
        }
        if (claroCodes.contains(trim)) {
            return "CLARO";
        }
        if (oiCodes.contains(trim)) {
            return "OI";
        }
        if (algarCodes.contains(trim)) {
            return "ALGAR";
        }
        if (brisanetCodes.contains(trim)) {
            return "BRISANET";
        }
        return null;
    }

    /**
     * Keywords are matched as substrings of the trimmed, Locale.ROOT lower-cased name, so results
     * don't vary with the device language, and the first matching group in the order below wins.
     */
    public static String carrierByName(String str) {
        String trim = str != null ? kotlin.text.StringsKt.trim(str).toString() : null;
        if (trim == null) {
            trim = "";
        }
        String lowerCase = trim.toLowerCase(Locale.ROOT);
        if (kotlin.text.StringsKt.isBlank(lowerCase)) {
            return null;
        }
        // A name that holds keywords of both the first and a later group gets the first group's
        // label.
        if (!kotlin.text.StringsKt.contains(lowerCase, "vivo", false) && !kotlin.text.StringsKt.contains(lowerCase, "telefonica", false)) {
            if (kotlin.text.StringsKt.contains(lowerCase, "tim", false)) {
                return "TIM";
            }
            if (!kotlin.text.StringsKt.contains(lowerCase, "claro", false) && !kotlin.text.StringsKt.contains(lowerCase, "embratel", false) && !kotlin.text.StringsKt.contains(lowerCase, "nextel", false)) {
                // This is a bare two-letter substring test, so any leftover name that contains
                // those letters anywhere, such as one with the word point, gets this label.
                if (kotlin.text.StringsKt.contains(lowerCase, "oi", false)) {
                    return "OI";
                }
                if (!kotlin.text.StringsKt.contains(lowerCase, "algar", false) && !kotlin.text.StringsKt.contains(lowerCase, "ctbc", false)) {
                    // With no keyword matched, the original str is trimmed and upper-cased, so '
                    // My Net ' gives 'MY NET'; only null or blank input makes this method return
                    // null.
                    return kotlin.text.StringsKt.contains(lowerCase, "brisanet", false) ? "BRISANET" : str != null ? kotlin.text.StringsKt.trim(str).toString().toUpperCase(Locale.ROOT) : null;
                }
                return "ALGAR";
            }
            return "CLARO";
        }
        return "VIVO";
    }

    /**
     * Tries the SIM operator code, the network operator code, the SIM operator name, the network
     * operator name and, from API 28, the SIM carrier ID name, returning the first non-null
     * result. Codes come first, so a known code wins over any name. Because carrierByName answers
     * for every non-blank name, the first non-blank name ends the search.
     */
    public static String resolveCarrier(TelephonyManager telephonyManager) {
        String carrierByOperatorCode = carrierByOperatorCode(telephonyManager.getSimOperator());
        if (carrierByOperatorCode != null) {
            return carrierByOperatorCode;
        }
        String carrierByOperatorCode2 = carrierByOperatorCode(telephonyManager.getNetworkOperator());
        if (carrierByOperatorCode2 != null) {
            return carrierByOperatorCode2;
        }
        String carrierByName = carrierByName(telephonyManager.getSimOperatorName());
        if (carrierByName != null) {
            return carrierByName;
        }
        String carrierByName2 = carrierByName(telephonyManager.getNetworkOperatorName());
        if (carrierByName2 != null) {
            return carrierByName2;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            CharSequence simCarrierIdName = telephonyManager.getSimCarrierIdName();
            String carrierByName3 = carrierByName(simCarrierIdName != null ? simCarrierIdName.toString() : null);
            if (carrierByName3 != null) {
                return carrierByName3;
            }
            return null;
        }
        return null;
    }

    /**
     * Joins manufacturer, model, release and SDK level in the form 'MAKER MODEL, ANDROID release
     * (API level)'.
     */
    public static String deviceDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", ANDROID " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public final String activeCarrierName() {
        TelephonyManager telephonyManager;
        // 2 is the Wi-Fi code from transportType, so a Wi-Fi connection answers before any
        // telephony lookup.
        if (networkType() == 2) {
            return "WIFI";
        }
        Object systemService;
        String carrierName = "MOBILE";
        Context context = this.context;
        if (context != null && (systemService = context.getSystemService(TelephonyManager.class)) != null) {
            TelephonyManager telephonyManager2 = (TelephonyManager) systemService;
            // -1 is SubscriptionManager's invalid subscription id, meaning there is no default
            // data subscription; in that case the default manager is used as it is.
            int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
            if (defaultDataSubscriptionId != -1) {
                Object created;
                try {
                    created = telephonyManager2.createForSubscriptionId(defaultDataSubscriptionId);
                } catch (Throwable th) {
                    created = new kotlin.Result.Failure(th);
                }
                // A manager scoped to the data subscription is preferred; if creating it throws,
                // the default manager stands in.
                telephonyManager = (TelephonyManager) (created instanceof kotlin.Result.Failure ? telephonyManager2 : created);
            } else {
                telephonyManager = telephonyManager2;
            }
            String carrierName2 = resolveCarrier(telephonyManager);
            if (carrierName2 != null) {
                return carrierName2;
            }
            // The default manager is asked as a second try only when a scoped manager was used
            // first, so the same manager is never queried twice.
            if (!telephonyManager.equals(telephonyManager2) && (carrierName = resolveCarrier(telephonyManager2)) != null) {
                return carrierName;
            }
            // Any failure while reading subscriptions, such as a SecurityException when
            // phone-state permission is missing, ends in MOBILE.
            try {
                SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
                if (subscriptionManager != null) {
                    List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptionInfoList != null) {
                        // For each active subscription, the carrier name is tried first, then the
                        // display name, then the code; because carrierByName answers for any
                        // non-blank name, the first subscription that has one decides.
                        for (SubscriptionInfo info : activeSubscriptionInfoList) {
                            CharSequence carrierName3 = info.getCarrierName();
                            String carrierByName = carrierByName(carrierName3 != null ? carrierName3.toString() : null);
                            if (carrierByName != null) {
                                return carrierByName;
                            }
                            CharSequence displayName = info.getDisplayName();
                            String carrierByName2 = carrierByName(displayName != null ? displayName.toString() : null);
                            if (carrierByName2 != null) {
                                return carrierByName2;
                            }
                            if (Build.VERSION.SDK_INT >= 29) {
                                String mccString = info.getMccString();
                                if (mccString == null) {
                                    mccString = "";
                                }
                                String mncString = info.getMncString();
                                if (mncString == null) {
                                    mncString = "";
                                }
                                if (!kotlin.text.StringsKt.isBlank(mccString) && !kotlin.text.StringsKt.isBlank(mncString)) {
                                    // MCC and MNC are joined into the code form the sets use, so
                                    // 724 and 06 give 72406; both must be non-blank.
                                    String carrierByOperatorCode = carrierByOperatorCode(mccString + mncString);
                                    if (carrierByOperatorCode != null) {
                                        return carrierByOperatorCode;
                                    }
                                }
                            }
                        }
                    }
                }
                return "MOBILE";
            } catch (Throwable th2) {
                return "MOBILE";
            }
        }
        return "MOBILE";
    }

    /**
     * Reads the active network's capabilities; a missing context or ConnectivityManager gives 5.
     */
    public final int networkType() {
        Object systemService;
        ConnectivityManager connectivityManager;
        Context context = this.context;
        if (context != null) {
            systemService = context.getSystemService("connectivity");
        } else {
            systemService = null;
        }
        if ((systemService instanceof ConnectivityManager)) {
            connectivityManager = (ConnectivityManager) systemService;
        } else {
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return 5;
        }
        NetworkCapabilities networkCapabilities2 = null;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            networkCapabilities2 = connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        int transportType = transportType(networkCapabilities2);
        // An unknown (5) or VPN (4) result triggers a scan of every network for one with Wi-Fi,
        // cellular or Ethernet transport, returned in getAllNetworks order. For a VPN over Wi-Fi,
        // the active network gives 4 and the Wi-Fi network gives 2. If the scan finds nothing, an
        // active VPN still reports 4, and otherwise the result is 5.
        if (transportType == 5 || transportType == 4) {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkCapabilities networkCapabilities3 = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities3 != null) {
                    int transportType2 = transportType(networkCapabilities3);
                    if (transportType2 != 5 && transportType2 != 4) {
                        return transportType2;
                    }
                }
            }
            if (networkCapabilities2 != null && networkCapabilities2.hasTransport(4)) {
                return 4;
            }
            return 5;
        } else {
            return transportType;
        }
    }
}
