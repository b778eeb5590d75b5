package unnamed

/** A copy of the dashboard state with the named fields changed and the rest kept. */
fun MainDashboardState.copy(
    vpnStateText: String? = this.vpnStateText,
    vpnStateColor: Int = this.vpnStateColor,
    networkName: String? = this.networkName,
    localIpAddress: String? = this.localIpAddress,
    pingResult: String? = this.pingResult,
    isCheckingAppUpdate: Boolean = this.isCheckingAppUpdate
): MainDashboardState =
    MainDashboardState(vpnStateText, vpnStateColor, networkName, localIpAddress, pingResult, isCheckingAppUpdate)
