package unnamed;

/**
 * A dispatch step run on a card's executor (SwitchRunnable's last case posts kind 26): the card
 * (target, a CardState) hands a new event to its holder, which posts it to its handler as message
 * 3, as WorkerTask type 25 does with a given event.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        CardState card = (CardState) this.target;
        ((TypedHolder) card.holder).scheduleDispatch(new DispatchEvent(), 3);
    }
}
