package unnamed;

/** What the page asks of the system through the main screen (DtCleanApp, DtStartApnActivity, ...). */
public enum SystemRequest {
    CLEAN_APP, VOICE_INPUT_SETTINGS, IGNORE_BATTERY_OPTIMIZATIONS, APN_SETTINGS, NETWORK_SETTINGS, WEB_VIEW, RADIO_INFO
}
