/*
 * Schedules work after a remaining delay, returning a disposable handle, and receives timestamped
 * payload events.
 */
package unnamed;

public interface TimedSink {
    DisposableHandle schedule(long remaining, Context2 ctx, Options2 options);

    void onEvent(long timeNs, Payload payload);
}
