package unnamed;

/** The app actions the VPN model asks for. */
public enum AppAction {
    CheckAppUpdate
}
