package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** One named value, its pending change (marked until written), and where it is written. */
public class TopicSubscription {
    public final Object topicName;

    public final Object topicClient;

    public final AtomicMarkableReference pendingTopic = new AtomicMarkableReference(null, false);

    public TopicSubscription(String topicName, TopicClient topicClient) {
        this.topicName = topicName;
        this.topicClient = topicClient;
    }
}
