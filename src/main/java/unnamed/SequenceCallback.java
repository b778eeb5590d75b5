package unnamed;

/**
 * Told of each frame an xhttp download stream has delivered: the sequence number of the next
 * frame it expects, and whether the ack should go to the server now.
 */
public interface SequenceCallback {
    void invoke(long sequence, boolean ackNow);
}
