package unnamed;

/** The lock an xhttp download stream takes while it swaps the response it reads from. */
public final class StreamGuard {
}
