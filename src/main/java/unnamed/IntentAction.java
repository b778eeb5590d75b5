/*
 * Wraps an Intent in an Action subclass whose execute checks the intent for null before acting on
 * it.
 */
package unnamed;

import android.content.Intent;

import unnamed.actions.Action;

public final class IntentAction extends Action {
    public final Intent intent;

    public IntentAction(Intent intent, Callback callback) {
        this.intent = intent;
    }

    @Override
    public final void execute() {
        if (this.intent != null) {
            throw null;
        }
    }
}
