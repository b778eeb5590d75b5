/*
 * Runs as a named jt2 task whose a() either calls a jz0 and returns -1 (kind 1) or cleans a d82
 * connection pool (kind 0). Cleanup counts in-use and idle connections, finds the one idle longest
 * since its q timestamp, and removes it when that idle time reaches the pool limit a or more than
 * five are idle; otherwise it returns the nanoseconds until the oldest idle connection reaches
 * that limit, a full period when only busy connections exist, or -1 for an empty pool.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ScheduledCleanupTask extends jt2 {
  public final int kind;
  public final Object target;

  public ScheduledCleanupTask(d82 d82, String name) {
    super(name);
    this.kind = 0;
    this.target = d82;
  }

  @Override
  public final long a() {
    switch(kind) {
      case 0:
        d82 connectionPool = (d82)target;
        long startNs = System.nanoTime();
        long longestIdleDurationNs = Long.MIN_VALUE;
        b82 longestIdleConnection = null;
        int idleConnectionCount = 0;
        int inUseConnectionCount = 0;
        for (b82 connection : (ConcurrentLinkedQueue<b82>) connectionPool.d) {
          synchronized (connection) {
            // A positive result from connectionPool.a counts the connection as in use.
            if (connectionPool.a(connection, startNs) > 0) {
              ++inUseConnectionCount;
            } else {
              ++idleConnectionCount;
              long idleDurationNs = startNs - connection.q;
              if (idleDurationNs > longestIdleDurationNs) {
                longestIdleDurationNs = idleDurationNs;
                longestIdleConnection = connection;
              }
            }
          }
        }
        long waitNanos;
        b82 connection3;
        if (longestIdleDurationNs < connectionPool.a && idleConnectionCount <= 5) {
          if (idleConnectionCount > 0) {
            // Example: a = 300_000_000_000 and a longest idle time of 100_000_000_000 give a wait
            // of 200_000_000_000.
            waitNanos = connectionPool.a - longestIdleDurationNs;
          } else if (inUseConnectionCount > 0) {
            waitNanos = connectionPool.a;
          } else {
            waitNanos = -1L;
          }
          connection3 = null;
        } else {
          connection3 = longestIdleConnection;
          waitNanos = 0L;
        }
        if (connection3 != null) {
          synchronized (connection3) {
            // give up if the connection was used or its idle time changed meanwhile
            if (!connection3.p.isEmpty() || connection3.q != startNs - longestIdleDurationNs) {
              return 0L;
            }
            connection3.j = true;
            ((ConcurrentLinkedQueue) connectionPool.d).remove(connection3);
          }
          lc3.c(connection3.e);
          if (((ConcurrentLinkedQueue) connectionPool.d).isEmpty()) {
            ((qt2)connectionPool.b).a();
          }
          return 0;
        } else {
          return waitNanos;
        }
      default:
          ((jz0)this.target).b();
          return -1;
    }
  }

  public ScheduledCleanupTask(String str, jz0 function0) {
    super(str);
    this.kind = 1;
    this.target = function0;
  }
}
