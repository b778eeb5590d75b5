package unnamed;

/** The service that a ServiceHost runs; ServiceStopper stops it through release(). */
public interface HostedService {
    void stop();
}
