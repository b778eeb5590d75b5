package unnamed;

/** The host whose values CachedValue subclasses work out. */
public class ServiceHost {
    /** The service it runs (ServiceStopper stops it). */
    public HostedService service;
}
