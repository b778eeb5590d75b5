package unnamed;

import kotlin.jvm.functions.Function2;

/** A SequenceCallback that hands each call to a two-argument function (sequence, ack now). */
public final class SequenceLambda implements SequenceCallback {
    public final Function2 target;

    public SequenceLambda(Function2 target) {
        this.target = target;
    }

    @Override
    public void invoke(long sequence, boolean ackNow) {
        target.invoke(sequence, ackNow);
    }
}
