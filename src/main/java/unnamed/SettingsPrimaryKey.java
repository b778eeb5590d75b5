package unnamed;

/** First sort key of a TunnelSettings in the config list: its sort order. */
public final class SettingsPrimaryKey implements ActionFunction {
    public static final SettingsPrimaryKey INSTANCE = new SettingsPrimaryKey();

    @Override
    public final Object invoke(Object item) {
        return ((TunnelSettings) item).getSorter();
    }
}
