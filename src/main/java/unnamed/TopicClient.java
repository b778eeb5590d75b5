package unnamed;

import java.util.Map;

/** Keeps the values of named entries where they are stored: one value, or a whole map. */
public interface TopicClient {
    void updateTopic(String topicName, String value);

    void syncTopicMap(String topicName, Map values, int version);
}
