package unnamed;

/**
 * The user id of a crash report: a named value whose change is marked (marker, the same cell as
 * pendingTopic) until it is written, and the reader whose dispatcher runs the write.
 */
public final class UserMetadataStore extends TopicSubscription {
    public final Object marker = pendingTopic;

    public Object reader;

    public UserMetadataStore(String topicName, TopicClient topicClient, ImageHeaderReader reader) {
        super(topicName, topicClient);
        this.reader = reader;
    }
}
