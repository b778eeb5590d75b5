/*
 * Holds an Iterable together with an int kind that records which constructor made it. An
 * ItemSequence gives kind 0 and an IterableSource gives kind 3, stored as is. A ParamTokenList
 * takes the caller's kind. kindCode reports 0 and 2 unchanged and every other kind, 3 included, as
 * 1.
 */
package unnamed;

public final class SequenceHolder {
    public final int kind;
    public final Iterable sequence;

    public SequenceHolder(ItemSequence items) {
        this.kind = 0;
        this.sequence = CollectionJoiner.toIterable(items);
    }

    public SequenceHolder(IterableSource source) {
        this.kind = 3;
        this.sequence = source;
    }

    public final int kindCode() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
            default:
                return 1;
            case 2:
                return 2;
        }
    }

    public SequenceHolder(ParamTokenList paramTokenList, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                this.sequence = CollectionJoiner.toIterable(paramTokenList);
                break;
            default:
                this.sequence = CollectionJoiner.toIterable(paramTokenList);
                break;
        }
    }
}
