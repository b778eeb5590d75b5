package unnamed;

import android.content.Intent;

/** Handles an intent that was handed over to it. */
public interface IntentHandler {
    void handle(Intent intent);
}
