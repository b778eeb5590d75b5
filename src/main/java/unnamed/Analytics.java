package unnamed;

/** The analytics that a service's components report to (ServiceComponents.analytics). */
public interface Analytics {
}
