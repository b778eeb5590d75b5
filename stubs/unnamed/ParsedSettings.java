package unnamed;

/**
 * Stand-in for the Crashlytics settings (this app's copy is older than the served Crashlytics, whose
 * Settings class takes other arguments): what a SettingsParser builds from one settings JSON object.
 */
public interface ParsedSettings {
}
