/*
 * Immutable Parcelable record of one connection profile: server, proxy and credential strings,
 * per-protocol settings, DNS and UDP server lists, a mode and a TLS version. Equality, hashing,
 * toString and parcel writing all walk the fields in the constructor's parameter order, not their
 * declaration order. resolveMode turns the free-form mode string into a ConnectionMode and falls
 * back to a custom wrapper for unknown names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VpnConfig implements Parcelable {
    /**
     * Android finds this static field by name when recreating instances from a Parcel, so its
     * reading order has to mirror writeToParcel exactly.
     */
    public static final Parcelable.Creator<VpnConfig> CREATOR = new ParcelCreators(15);
    public final String dnsttKey;
    public final String dnsttNameServer;
    public final String dnsttServer;
    /**
     * Compared using List equality, so order matters: the same servers in a different order make
     * two configs unequal.
     */
    public final List<String> dnsServers;
    public final String dtPort;
    public final String dtProtocol;
    public final String hyObfs;
    public final boolean hyInsecure;
    public final String hyPort;
    public final int hyVersion;
    /**
     * Kept as given; resolveMode maps it to a ConnectionMode again on every call, without caching
     * the result.
     */
    public final String mode;
    public final String name;
    public final String password;
    public final String payload;
    public final String proxyHost;
    /**
     * Nullable, unlike the primitive int fields; writeToParcel writes a presence marker for this
     * field and for serverPort.
     */
    public final Integer proxyPort;
    public final String serverHost;
    public final Integer serverPort;
    public final String sni;
    public final String tlsVersion;
    public final List<String> udpServers;
    public final String username;
    public final String uuid;
    /**
     * hyUpMbps, hyDownMbps and xrayConfig are declared last. In the constructor and in every
     * method that walks the fields, however, xrayConfig follows sni and the two rates sit between
     * hyObfs and hyInsecure.
     */
    public final int hyUpMbps;
    public final int hyDownMbps;
    public final String xrayConfig;

    /**
     * Assigns each argument as given, lists included. If a mutable list passed in is later
     * changed, this config's equality and hash change with it.
     */
    public VpnConfig(String name, String payload, String sni, String xrayConfig, String username, String password, String uuid, String proxyHost, Integer proxyPort, String serverHost, Integer serverPort, String dtProtocol, String dtPort, String dnsttKey, String dnsttNameServer, String dnsttServer, String hyObfs, int hyUpMbps, int hyDownMbps, boolean hyInsecure, String hyPort, int hyVersion, List dnsServers, List udpServers, String mode, String tlsVersion) {
        this.name = name;
        this.payload = payload;
        this.sni = sni;
        this.xrayConfig = xrayConfig;
        this.username = username;
        this.password = password;
        this.uuid = uuid;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        this.dtProtocol = dtProtocol;
        this.dtPort = dtPort;
        this.dnsttKey = dnsttKey;
        this.dnsttNameServer = dnsttNameServer;
        this.dnsttServer = dnsttServer;
        this.hyObfs = hyObfs;
        this.hyUpMbps = hyUpMbps;
        this.hyDownMbps = hyDownMbps;
        this.hyInsecure = hyInsecure;
        this.hyPort = hyPort;
        this.hyVersion = hyVersion;
        this.dnsServers = dnsServers;
        this.udpServers = udpServers;
        this.mode = mode;
        this.tlsVersion = tlsVersion;
    }

    /**
     * A null mode becomes the empty string, and its upper-case form is looked up in the lazily
     * built BY_NAME map. Locale.ROOT keeps the upper-casing the same on any device locale. The
     * lookup ignores case, but the fallback keeps the original text. Example: mode "abc" is looked
     * up as "ABC"; if that key is absent, the result is a CustomConnectionMode holding "abc".
     */
    public final ConnectionMode resolveMode() {
        kotlin.Lazy modesByName = ConnectionMode.BY_NAME;
        String mode = this.mode;
        if (mode == null) {
            mode = "";
        }
        Locale locale = Locale.ROOT;
        String key = mode.toUpperCase(locale);
        Map map = (Map) ConnectionMode.BY_NAME.getValue();
        ConnectionMode resolved = (ConnectionMode) map.get(key);
        return resolved != null ? resolved : new CustomConnectionMode(mode);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnConfig)) {
            return false;
        }
        VpnConfig vpnConfig = (VpnConfig) obj;
        if (!Intrinsics.areEqual(this.name, vpnConfig.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, vpnConfig.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sni, vpnConfig.sni)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xrayConfig, vpnConfig.xrayConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, vpnConfig.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, vpnConfig.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, vpnConfig.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proxyHost, vpnConfig.proxyHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proxyPort, vpnConfig.proxyPort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverHost, vpnConfig.serverHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverPort, vpnConfig.serverPort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dtProtocol, vpnConfig.dtProtocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dtPort, vpnConfig.dtPort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dnsttKey, vpnConfig.dnsttKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dnsttNameServer, vpnConfig.dnsttNameServer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dnsttServer, vpnConfig.dnsttServer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hyObfs, vpnConfig.hyObfs)) {
            return false;
        }
        if (this.hyUpMbps != vpnConfig.hyUpMbps) {
            return false;
        }
        if (this.hyDownMbps != vpnConfig.hyDownMbps) {
            return false;
        }
        if (this.hyInsecure != vpnConfig.hyInsecure) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hyPort, vpnConfig.hyPort)) {
            return false;
        }
        if (this.hyVersion != vpnConfig.hyVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dnsServers, vpnConfig.dnsServers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.udpServers, vpnConfig.udpServers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, vpnConfig.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tlsVersion, vpnConfig.tlsVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        String payload = this.payload;
        result = (result + (payload == null ? 0 : payload.hashCode())) * 31;
        String sni = this.sni;
        result = (result + (sni == null ? 0 : sni.hashCode())) * 31;
        String xrayConfig = this.xrayConfig;
        result = (result + (xrayConfig == null ? 0 : xrayConfig.hashCode())) * 31;
        String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        result = (result + (password == null ? 0 : password.hashCode())) * 31;
        String uuid = this.uuid;
        result = (result + (uuid == null ? 0 : uuid.hashCode())) * 31;
        String proxyHost = this.proxyHost;
        result = (result + (proxyHost == null ? 0 : proxyHost.hashCode())) * 31;
        Integer proxyPort = this.proxyPort;
        result = (result + (proxyPort == null ? 0 : proxyPort.hashCode())) * 31;
        String serverHost = this.serverHost;
        result = (result + (serverHost == null ? 0 : serverHost.hashCode())) * 31;
        Integer serverPort = this.serverPort;
        result = (result + (serverPort == null ? 0 : serverPort.hashCode())) * 31;
        result = CompilerHelpers.hashAdd(CompilerHelpers.hashAdd(result, 31, this.dtProtocol), 31, this.dtPort);
        String dnsttKey = this.dnsttKey;
        result = (result + (dnsttKey == null ? 0 : dnsttKey.hashCode())) * 31;
        String dnsttNameServer = this.dnsttNameServer;
        result = (result + (dnsttNameServer == null ? 0 : dnsttNameServer.hashCode())) * 31;
        String dnsttServer = this.dnsttServer;
        result = (result + (dnsttServer == null ? 0 : dnsttServer.hashCode())) * 31;
        String hyObfs = this.hyObfs;
        result = (result + (hyObfs == null ? 0 : hyObfs.hashCode())) * 31;
        result = DataClassSupport.hashAddInt(this.hyUpMbps, result, 31);
        result = CompilerHelpers.hashAdd(DataClassSupport.hashAddBoolean(DataClassSupport.hashAddInt(this.hyDownMbps, result, 31), 31, this.hyInsecure), 31, this.hyPort);
        result = DataClassSupport.hashAddInt(this.hyVersion, result, 31);
        // Each list contributes its List.hashCode, which depends on element order, matching the
        // order-sensitive equality.
        result = (this.dnsServers.hashCode() + result) * 31;
        result = CompilerHelpers.hashAdd((this.udpServers.hashCode() + result) * 31, 31, this.mode);
        return this.tlsVersion.hashCode() + result;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String payload = this.payload;
        String sni = this.sni;
        String xrayConfig = this.xrayConfig;
        String username = this.username;
        String password = this.password;
        String uuid = this.uuid;
        String proxyHost = this.proxyHost;
        Integer proxyPort = this.proxyPort;
        String serverHost = this.serverHost;
        Integer serverPort = this.serverPort;
        String dtProtocol = this.dtProtocol;
        String dtPort = this.dtPort;
        String dnsttKey = this.dnsttKey;
        String dnsttNameServer = this.dnsttNameServer;
        String dnsttServer = this.dnsttServer;
        String hyObfs = this.hyObfs;
        int hyUpMbps = this.hyUpMbps;
        int hyDownMbps = this.hyDownMbps;
        boolean hyInsecure = this.hyInsecure;
        String hyPort = this.hyPort;
        int hyVersion = this.hyVersion;
        List<String> dnsServers = this.dnsServers;
        List<String> udpServers = this.udpServers;
        String mode = this.mode;
        String tlsVersion = this.tlsVersion;
        StringBuilder builder = DataClassSupport.newBuilder("VpnConfig(name=", name, ", payload=", payload, ", sni=");
        StringBuilderSupport.appendAll(builder, sni, ", xrayConfig=", xrayConfig, ", username=");
        StringBuilderSupport.appendAll(builder, username, ", password=", password, ", uuid=");
        StringBuilderSupport.appendAll(builder, uuid, ", proxyHost=", proxyHost, ", proxyPort=");
        builder.append(proxyPort);
        builder.append(", serverHost=");
        builder.append(serverHost);
        builder.append(", serverPort=");
        builder.append(serverPort);
        builder.append(", dtProtocol=");
        builder.append(dtProtocol);
        builder.append(", dtPort=");
        StringBuilderSupport.appendAll(builder, dtPort, ", dnsttKey=", dnsttKey, ", dnsttNameServer=");
        StringBuilderSupport.appendAll(builder, dnsttNameServer, ", dnsttServer=", dnsttServer, ", hyObfs=");
        builder.append(hyObfs);
        builder.append(", hyUpMbps=");
        builder.append(hyUpMbps);
        builder.append(", hyDownMbps=");
        builder.append(hyDownMbps);
        builder.append(", hyInsecure=");
        builder.append(hyInsecure);
        builder.append(", hyPort=");
        builder.append(hyPort);
        builder.append(", hyVersion=");
        builder.append(hyVersion);
        builder.append(", dnsServers=");
        builder.append(dnsServers);
        builder.append(", udpServers=");
        builder.append(udpServers);
        builder.append(", mode=");
        return CompilerHelpers.appendAndBuild(builder, mode, ", tlsVersion=", tlsVersion, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.payload);
        parcel.writeString(this.sni);
        parcel.writeString(this.xrayConfig);
        parcel.writeString(this.username);
        parcel.writeString(this.password);
        parcel.writeString(this.uuid);
        parcel.writeString(this.proxyHost);
        Integer proxyPort = this.proxyPort;
        // Each nullable Integer is written as a marker int: 0 for null, or 1 followed by the
        // value. A null port therefore takes one int and a set port takes two.
        if (proxyPort == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(proxyPort.intValue());
        }
        parcel.writeString(this.serverHost);
        Integer serverPort = this.serverPort;
        if (serverPort == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(serverPort.intValue());
        }
        parcel.writeString(this.dtProtocol);
        parcel.writeString(this.dtPort);
        parcel.writeString(this.dnsttKey);
        parcel.writeString(this.dnsttNameServer);
        parcel.writeString(this.dnsttServer);
        parcel.writeString(this.hyObfs);
        parcel.writeInt(this.hyUpMbps);
        parcel.writeInt(this.hyDownMbps);
        // The boolean is written as int 1 or 0.
        parcel.writeInt(this.hyInsecure ? 1 : 0);
        parcel.writeString(this.hyPort);
        parcel.writeInt(this.hyVersion);
        // Parcel.writeStringList stores the element count and then each string, so the order
        // within each list is preserved.
        parcel.writeStringList(this.dnsServers);
        parcel.writeStringList(this.udpServers);
        parcel.writeString(this.mode);
        parcel.writeString(this.tlsVersion);
    }
}
