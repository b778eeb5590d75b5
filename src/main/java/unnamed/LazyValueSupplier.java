/*
 * Supplies a value from its owner, chosen by index: 0 reads the value of the snapshot in the
 * owner's lazy state, and any other index adapts the owner's source.
 */
package unnamed;

public final class LazyValueSupplier implements jz0 {
    public final int index;
    public final LazyOwner owner;

    public LazyValueSupplier(LazyOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                var value = ((StateSnapshot)this.owner.lazyState.getValue()).value;
                return value;
            default:
                return ValueAdapters.adapt(this.owner.source);
        }
    }
}
