package unnamed;

/** Second sort key of a TunnelSettings in the config list, among equal sort orders: its name. */
public final class SettingsSecondaryKey implements ActionFunction {
    public static final SettingsSecondaryKey INSTANCE = new SettingsSecondaryKey();

    @Override
    public final Object invoke(Object item) {
        return ((TunnelSettings) item).getName();
    }
}
