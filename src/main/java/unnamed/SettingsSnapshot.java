package unnamed;

/** The settings that SettingsStore last loaded and keeps for readers. */
public interface SettingsSnapshot {
}
