package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** Pending operations on named topics, in order, saved to preferences. */
public final class TopicOperationQueue {
    public final Object prefs;

    public final Object topicQueue = new ArrayDeque<String>();

    public TopicOperationQueue(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
