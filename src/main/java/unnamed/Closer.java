package unnamed;

/** Something whose resources are given back through {@link Releaser#release}. */
public interface Closer {
}
