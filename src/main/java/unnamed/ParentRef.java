package unnamed;

/** The parent that a {@link ConfigPair} names beside its config; the pair only keeps it. */
public final class ParentRef {
}
