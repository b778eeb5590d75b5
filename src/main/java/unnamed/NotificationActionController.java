package unnamed;

import android.app.Service;

import androidx.core.app.NotificationCompat;

import java.util.Collections;
import java.util.List;

/** Adds the buttons a VPN notification shows; the creator gives them, in order. */
public final class NotificationActionController {
    public final List<NotificationCompat.Action> actions;
    public final Class<?> serviceClass;

    public NotificationActionController() {
        this(Collections.emptyList());
    }

    public NotificationActionController(List<NotificationCompat.Action> actions) {
        this.actions = actions;
        this.serviceClass = null;
    }

    /** For the notification of the service of serviceClass, with no extra buttons. */
    public NotificationActionController(Class<?> serviceClass) {
        this.actions = Collections.emptyList();
        this.serviceClass = serviceClass;
    }

    public final void apply(Service service, NotificationCompat.Builder builder) {
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
    }
}
