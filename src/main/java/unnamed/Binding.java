/*
 * Pairs a SettingsStore with a VpnSession in two final fields set at construction.
 */
package unnamed;

public final class Binding {
    public final SettingsStore config;
    public final VpnSession handler;

    public Binding(SettingsStore config, VpnStarter options, VpnSession handler) {
        this.config = config;
        this.handler = handler;
    }
}
