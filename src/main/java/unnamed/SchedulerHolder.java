/*
 * Bundles a scheduled executor and a gRPC synchronization context given at construction with a
 * class logger and two fields, holder and backoffPolicy, that the constructor leaves null.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class SchedulerHolder {
  public static final Logger logger = Logger.getLogger(SchedulerHolder.class.getName());

  public final ScheduledExecutorService scheduler;
  public final io.grpc.SynchronizationContext config;

  public TypedHolder holder;
  public RetryBackoff backoffPolicy;

  public SchedulerHolder(CompositeAdapter compositeAdapter, ScheduledExecutorService scheduler, io.grpc.SynchronizationContext config) {
    this.scheduler = scheduler;
    this.config = config;
  }
}
