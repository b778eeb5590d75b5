/*
 * Holds a ServiceHost and, on release, stops the service that host exposes.
 */
package unnamed;

public final class ServiceStopper {
    public final ServiceHost host;

    public ServiceStopper(ServiceHost host) {
        this.host = host;
    }

    public final void release() {
        host.service.stop();
    }
}
