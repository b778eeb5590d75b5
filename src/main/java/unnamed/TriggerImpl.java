package unnamed;

/** A trigger event with its code. */
public final class TriggerImpl implements TriggerEvent {
    public final int code;

    public TriggerImpl(int code) {
        this.code = code;
    }
}
