// Stand-in for androidx.core.app.RemoteInput (core 1.15.0; final, so wrapped) under the name the
// copy of NotificationCompat.Action (NotificationAction) gives it.
package unnamed;

import androidx.core.app.RemoteInput;

public final class RemoteInputData {
    public final RemoteInput remoteInput;

    public RemoteInputData(RemoteInput remoteInput) {
        this.remoteInput = remoteInput;
    }
}
