package unnamed;

/**
 * Stand-in for appcompat's WindowDecorActionBar$3, the update listener that redraws the action
 * bar container's parent while the bar animates (AnimationUpdater case 1); owner is the action
 * bar it belongs to, an {@link OverlayHost}. appcompat keeps that class and its fields private.
 */
public final class OverlayAnimation {
    public final Object owner;

    public OverlayAnimation(Object owner) {
        this.owner = owner;
    }
}
