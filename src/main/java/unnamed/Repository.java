package unnamed;

/** The data source that a service's components hold (ServiceComponents.repository). */
public interface Repository {
}
