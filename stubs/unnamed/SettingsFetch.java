package unnamed;

import java.util.concurrent.Callable;

/**
 * Replacement for firebase-crashlytics' settings call (SettingsSpiCall), run by TypedHolder's
 * settings step on the task runner: kind 2 fetches the settings JSON for the holder. Crashlytics'
 * settings service can't be had here, so the fetch finds no settings (null), and the step then
 * keeps the settings it has.
 */
public final class SettingsFetch implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public SettingsFetch(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return null;
    }
}
