package unnamed;

/** An effect for the screen: the follow-up that is shown after connecting, when it is enabled. */
public final class FollowUpEffect {
    public static final FollowUpEffect INSTANCE = new FollowUpEffect();

    private FollowUpEffect() {
    }

    @Override
    public String toString() {
        return "FollowUpEffect";
    }
}
