package unnamed;

/** Produces a value for the given context (FixedValue returns the value it was made with). */
public interface ValueResolver {
    Object resolve(ResolveContext context);
}
