package unnamed;

/** The dialogs that the VPN view model asks the screen to open. */
public enum DialogRequest {
    OpenVoiceInputSettingsDialog
}
