package unnamed;

/** The object that ResourceHelper's providers other than the executor and the shared one make anew on each get. */
public final class DefaultImpl {
}
