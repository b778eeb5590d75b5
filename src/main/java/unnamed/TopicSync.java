package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A map of named values that is written out as a whole: its holder marked while a change waits,
 * the write scheduled last, and where it goes.
 */
public final class TopicSync {
    public final Object subscription;

    public final int version;

    public final AtomicMarkableReference topicMapState;

    public final AtomicReference lastTopicRef = new AtomicReference<>();

    public TopicSync(TopicSubscription subscription, TopicMapHolder holder, int version) {
        this.subscription = subscription;
        this.version = version;
        this.topicMapState = new AtomicMarkableReference(holder, false);
    }
}
