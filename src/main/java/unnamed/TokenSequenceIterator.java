package unnamed;

import java.util.Iterator;

/** Walks the tokens of a sequence, asking it for each next one. */
public final class TokenSequenceIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final Iterator delegate;

    public TokenSequenceIterator(TokenSequence sequence) {
        this.delegate = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
