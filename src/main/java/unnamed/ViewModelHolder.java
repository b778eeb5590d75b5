/*
 * Wraps one VpnViewModel reference so it can be passed around.
 */
package unnamed;

public final class ViewModelHolder {
    public final VpnViewModel viewModel;

    public ViewModelHolder(VpnViewModel vpnViewModel) {
        this.viewModel = vpnViewModel;
    }
}
