package unnamed;

import androidx.lifecycle.LiveData;

/**
 * What the native main screen observes of the VPN model: the connection state, the status line
 * (the dashboard state) and the last error event.
 */
public final class VpnUiState {
    public final LiveData connectionState;
    public final LiveData statusText;
    public final LiveData errorText;

    public VpnUiState(LiveData connectionState, LiveData statusText, LiveData errorText) {
        this.connectionState = connectionState;
        this.statusText = statusText;
        this.errorText = errorText;
    }
}
