package unnamed;

/** What an ActiveState hangs on. */
public interface Anchor {
}
