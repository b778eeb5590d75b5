package unnamed;

/** Tokens produced one by one, on demand (a lazy sequence of them). */
public interface TokenSequence extends kotlin.sequences.Sequence {
}
