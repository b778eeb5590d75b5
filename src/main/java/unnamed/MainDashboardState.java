/*
 * An immutable snapshot of the main screen: VPN state text and colour, network name, local IP,
 * ping result and an app-update-check flag. States come from the masked constructor, which fills
 * in defaults, or from the copy methods, which take changed fields and keep the rest from a source
 * state. A state is never changed in place. equals, hashCode and toString cover all six fields.
 */
package unnamed;

// ============================================================================
// МОДЕЛЬ СОСТОЯНИЯ ГЛАВНОГО ЭКРАНА (Immutable UI State)
// ============================================================================

/**
 * Описывает текущий визуал главного дашборда.
 */
public final class MainDashboardState {
    public final String vpnStateText;
    public final int vpnStateColor;
    public final String networkName;
    public final String localIpAddress;
    public final String pingResult;
    public final boolean isCheckingAppUpdate;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public MainDashboardState(String vpnStateText, int vpnStateColor, int defaultMask) {
        // Bit 1 blanks the text, bit 2 zeroes the colour, and bit 0x10 gives an empty ping result
        // instead of "00". Whatever the mask, the network name and local IP are empty and the
        // update flag is false.
        this((defaultMask & 1) != 0 ? "" : vpnStateText, (defaultMask & 2) != 0 ? 0 : vpnStateColor, "", "", (defaultMask & 0x10) != 0 ? "" : "00", false);
    }

    /** The default state: every field at its default (BackgroundTask 27 starts from it). */
    public MainDashboardState() {
        // 0x13 is 0x10 | 0x2 | 0x1, so the null text and 0 colour passed in become "" and 0, and
        // the ping result becomes "" as well.
        this(null, 0, 0x13);
    }

    // Each set bit of keepMask keeps the source value instead of the given argument.
    /** A copy with another state text and colour, the rest kept (SwitchingFunction 14). */
    public final MainDashboardState copy(String vpnStateText, int vpnStateColor) {
        // 0x3C is 0x20 | 0x10 | 0x8 | 0x4, leaving only bits 1 and 2 clear. Text and colour come
        // from the arguments, network, IP, ping and update flag are kept, and the null and false
        // arguments are ignored.
        return copy(this, vpnStateText, vpnStateColor, null, null, null, false, 0x3C);
    }

    /**
     * Bits are 1 text, 2 colour, 4 network name, 8 local IP, 0x10 ping result and 0x20 update
     * flag. A clear bit takes the argument, even when it is null. Example: mask 0 builds the state
     * from the arguments alone, and mask 0x3F gives an equal copy of state.
     */
    public static MainDashboardState copy(MainDashboardState state, String vpnStateText, int vpnStateColor, String networkName, String localIpAddress, String pingResult, boolean isCheckingAppUpdate, int keepMask) {
        String newVpnStateText = (keepMask & 1) != 0 ? state.vpnStateText : vpnStateText;
        int newVpnStateColor = (keepMask & 2) != 0 ? state.vpnStateColor : vpnStateColor;
        String newNetworkName = (keepMask & 4) != 0 ? state.networkName : networkName;
        String newLocalIpAddress = (keepMask & 8) != 0 ? state.localIpAddress : localIpAddress;
        String newPingResult = (keepMask & 0x10) != 0 ? state.pingResult : pingResult;
        boolean newIsCheckingAppUpdate = (keepMask & 0x20) != 0 ? state.isCheckingAppUpdate : isCheckingAppUpdate;
        return new MainDashboardState(newVpnStateText, newVpnStateColor, newNetworkName, newLocalIpAddress, newPingResult, newIsCheckingAppUpdate);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainDashboardState)) {
            return false;
        }
        MainDashboardState state = (MainDashboardState) other;
        // Fields are compared in declaration order, and the check stops at the first difference.
        if (!ClientUtils.areEqualNullSafe(vpnStateText, state.vpnStateText)) {
            return false;
        }
        if (vpnStateColor != state.vpnStateColor) {
            return false;
        }
        if (!ClientUtils.areEqualNullSafe(networkName, state.networkName)) {
            return false;
        }
        if (!ClientUtils.areEqualNullSafe(localIpAddress, state.localIpAddress)) {
            return false;
        }
        if (!ClientUtils.areEqualNullSafe(pingResult, state.pingResult)) {
            return false;
        }
        return isCheckingAppUpdate == state.isCheckingAppUpdate;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields into one hash in declaration order, starting from the text's hash
        // times 31 and adding the flag's hash last.
        int i = vpnStateText.hashCode() * 31;
        int hash = CompilerHelpers.hashAdd(CompilerHelpers.hashAdd(CompilerHelpers.hashAdd(DataClassSupport.hashAddInt(vpnStateColor, i, 31), 31, networkName), 31, localIpAddress), 31, pingResult);
        return Boolean.hashCode(isCheckingAppUpdate) + hash;
    }

    @Override
    public final String toString() {
        // Prints each field as name=value, in declaration order.
        StringBuilder builder = new StringBuilder("MainDashboardState(vpnStateText=");
        builder.append(vpnStateText);
        builder.append(", vpnStateColor=");
        builder.append(vpnStateColor);
        builder.append(", networkName=");
        CompilerHelpers.appendAndBuild(builder, networkName, ", localIpAddress=", localIpAddress, ", pingResult=");
        return builder.append(pingResult).append(", isCheckingAppUpdate=").append(isCheckingAppUpdate).append(")").toString();
    }

    public MainDashboardState(String vpnStateText, int vpnStateColor, String networkName, String localIpAddress, String pingResult, boolean isCheckingAppUpdate) {
        this.vpnStateText = vpnStateText;
        this.vpnStateColor = vpnStateColor;
        this.networkName = networkName;
        this.localIpAddress = localIpAddress;
        this.pingResult = pingResult;
        this.isCheckingAppUpdate = isCheckingAppUpdate;
    }
}
