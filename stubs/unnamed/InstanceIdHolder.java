package unnamed;

/**
 * Replacement for firebase-crashlytics' IdManager as TypedHolder's settings step reaches it: the
 * app instance's identifier, saved beside the settings.
 */
public class InstanceIdHolder {
    /** The identifier (a String). */
    public Object instanceId;

    public InstanceIdHolder(Object instanceId) {
        this.instanceId = instanceId;
    }
}
