package unnamed;

/** The host whose values CachedValue subclasses work out. */
public class ServiceHost {
}
