package unnamed;

/** Context handed to a ValueResolver; the resolvers here read nothing from it. */
public interface ResolveContext {
}
