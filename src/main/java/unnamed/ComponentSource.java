package unnamed;

/** The component a {@link ComponentHolder} is built for. */
public interface ComponentSource {
}
