package unnamed;

/** A user's connection is not the one in use. */
public final class IdleStatus implements ConnectionStatus {
    public static final IdleStatus INSTANCE = new IdleStatus();

    private IdleStatus() {
    }

    @Override
    public String describe() {
        return "IDLE";
    }
}
