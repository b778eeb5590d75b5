package unnamed;

/**
 * Whether the crash guard has put the app in safe mode (after repeated crashes at start), as the
 * guard keeps it in the preferences.
 */
public final class SafeModeState {
    public final PreferenceStore prefs;

    public SafeModeState(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    public final boolean isActive() {
        return prefs.getBoolean("guardian_safe_mode_enabled", false);
    }
}
