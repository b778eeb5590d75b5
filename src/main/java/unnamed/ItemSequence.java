package unnamed;

import kotlin.sequences.Sequence;

/** A sequence of items, which SequenceHolder (kind 0) reads as an Iterable. */
public interface ItemSequence extends Sequence {
}
