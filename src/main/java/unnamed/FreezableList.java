package unnamed;

import java.util.AbstractList;

/**
 * Base of the message runtime's lists (protobuf-lite's AbstractProtobufList): mutable until
 * frozen, after which every mutation fails.
 */
public abstract class FreezableList extends AbstractList implements ProtoList {
    public boolean mutable;

    public FreezableList(boolean mutable) {
        this.mutable = mutable;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        this.mutable = false;
    }
}
