/*
 * Groups six collaborators that are fixed at construction with three mutable slots.
 */
package unnamed;

public final class ServiceComponents {
  public final SchedulerController settings;
  public final Repository repository;
  public final LogSink scheduler;
  public final Analytics analytics;
  public final StateActionRunner networkMonitor;
  public final DispatchLambda configuration;
  /**
   * Created fresh for each instance and replaceable later.
   */
  public StateHolder2 state;
  /**
   * This and secondaryRequest start null until assigned.
   */
  public TypedHolder primaryRequest;
  public TypedHolder secondaryRequest;

  public ServiceComponents(SchedulerController settings, Repository repository, LogSink scheduler, Analytics analytics, StateActionRunner networkMonitor, DispatchLambda configuration) {
    this.settings = settings;
    this.repository = repository;
    this.scheduler = scheduler;
    this.analytics = analytics;
    this.networkMonitor = networkMonitor;
    this.configuration = configuration;
    this.state = new StateHolder2();
  }
}
